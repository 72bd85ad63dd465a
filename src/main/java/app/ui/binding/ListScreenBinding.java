/*
 * Binds a list screen that comes in two layouts, each filling the same fields with different view
 * classes. The constructor taking a ProgressBinding and an ImageButton sets variant 0, and the one
 * taking RecyclerViews and a Button sets variant 1. Fields are typed broadly enough to hold
 * either, so callers check variant before casting.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    // Tells which of the two layouts this binding was created for
    public final int variant;
    public final ConstraintLayout root;

    public final View actionButton;
    public final ConstraintLayout icon;
    /**
     * Typed Object because variant 0 stores a ProgressBinding here and variant 1 a LinearLayout.
     * For example, casting it to LinearLayout in variant 0 throws ClassCastException.
     */
    public final Object panel;
    public final View footer;
    public final View toolbar;
    /**
     * Holds an ImageButton in variant 0 and a RecyclerView in variant 1. toolbar is also a
     * RecyclerView in variant 1.
     */
    public final View itemList;
    public final TextView title;
    public final LinearLayout secondList;

    public ListScreenBinding(ConstraintLayout root, ConstraintLayout icon, ConstraintLayout actionButton, ConstraintLayout footer, ImageButton itemList, View toolbar, ProgressBinding panel, LinearLayout secondList, TextView title){
        this.variant = 0;
        this.root = root;
        this.icon = icon;
        this.actionButton = actionButton;
        this.footer = footer;
        this.itemList = itemList;
        this.toolbar = toolbar;
        this.panel = panel;
        this.secondList = secondList;
        this.title = title;
    }

    public ListScreenBinding(ConstraintLayout root, LinearLayout secondList, ImageView actionButton, ConstraintLayout icon, Button footer, RecyclerView itemList, RecyclerView toolbar, LinearLayout panel, TextView title){
        this.variant = 1;
        this.root = root;
        this.icon = icon;
        this.actionButton = actionButton;
        this.footer = footer;
        this.itemList = itemList;
        this.toolbar = toolbar;
        this.panel = panel;
        this.secondList = secondList;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

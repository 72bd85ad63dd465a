/*
 * Holds the travel tab page's views, so the fragment reaches each one through a field instead of
 * looking it up again. The constructor only stores the references it is given, with no checks.
 * getRoot returns the same ConstraintLayout that was passed as root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.tab_tabiwa_travel_page, built by TabTabiwaTravelFragment.onCreateView
 * from the views it looked up.
 */
public final class TabTabiwaTravelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout toolbar;
    public final ImageView icon;
    public final ConstraintLayout panel;
    public final Button actionButton;
    public final RecyclerView itemList;
    public final RecyclerView secondList;
    public final LinearLayout footer;
    public final TextView title;

    /**
     * Several parameters share a type (root and panel, toolbar and footer, itemList and
     * secondList), so the compiler cannot catch two of them being swapped; the caller must pass
     * them in exactly this order.
     */
    public TabTabiwaTravelBinding(ConstraintLayout root, LinearLayout toolbar, ImageView icon, ConstraintLayout panel,
            Button actionButton, RecyclerView itemList, RecyclerView secondList, LinearLayout footer, TextView title) {
        this.root = root;
        this.toolbar = toolbar;
        this.icon = icon;
        this.panel = panel;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.secondList = secondList;
        this.footer = footer;
        this.title = title;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

/*
 * Wraps a root container and one content view for several layouts, with variant choosing the type
 * that getRoot casts root back to. The general constructor takes the variant first and the root
 * last; the LinearLayoutCompat constructor fixes variant 4, which matches its case in getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    public final ViewGroup root;
    public final View contentView;
    public final int variant;

    public ToolbarBinding(int variant, View contentView, ViewGroup root) {
        this.variant = variant;
        this.root = root;
        this.contentView = contentView;
    }

    @Override
    public View getRoot() {
        // Variant 0 expects a RelativeLayout, 1 to 3 a ConstraintLayout, 4 a LinearLayoutCompat, 5
        // a FrameLayout and any other value a CardView; a root of another class throws
        // ClassCastException here.
        switch (variant) {
            case 0:
                return (RelativeLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (LinearLayoutCompat) root;
            case 5:
                return (FrameLayout) root;
            default:
                return (CardView) root;
        }
    }

    public ToolbarBinding(LinearLayoutCompat dropdown1, LinearLayout btnBack, ListView svBottom) {
        this.variant = 4;
        this.root = dropdown1;
        // Only the LinearLayout btnBack is kept, as contentView; the ListView is not stored.
        this.contentView = btnBack;
    }

}

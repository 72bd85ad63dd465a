/*
 * Bundles a ConstraintLayout root with the ImageButton passed as btnAdd, a title TextView and a
 * RecyclerView; the caller supplies variant, and getRoot returns root for every value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageButton actionButton;
    public final TextView label;
    public final RecyclerView list;
    public final int variant;

    public ListBinding(ConstraintLayout rootView, ImageButton btnAdd, TextView title, RecyclerView recycler, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.actionButton = btnAdd;
        this.label = title;
        this.list = recycler;
    }

    @Override
    public View getRoot() {
        // Both branches return root, so the variant has no effect on the result.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

}

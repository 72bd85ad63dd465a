/*
 * Pairs a ConstraintLayout root with a nested ProgressBinding for an included layout; the caller
 * supplies variant, getRoot returns the same root for every value, and the included layout's views
 * are reached through content.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ProgressBinding content;
    public final int variant;

    public SimpleBinding(ConstraintLayout rootView, ProgressBinding message, int variant) {
        this.variant = variant;
        this.rootLayout = rootView;
        this.content = message;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

}

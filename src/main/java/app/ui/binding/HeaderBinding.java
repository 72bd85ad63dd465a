/*
 * Holds a ConstraintLayout root and five child views under positional names, filled either by a
 * general constructor that takes the variant from the caller or by one that fixes it at 1. getRoot
 * returns the same root whatever the variant, so the variant only records which layout was bound.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public class HeaderBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final View leftGroup;
    public final View rightGroup;
    public final View topView;
    public final View centerView;
    public final View bottomView;
    public final int variant;

    public HeaderBinding(ConstraintLayout root, ViewGroup leftGroup, ViewGroup rightGroup, View topView, View centerView, View bottomView, int variant) {
        this.variant = variant;
        this.root = root;
        this.leftGroup = leftGroup;
        this.rightGroup = rightGroup;
        this.topView = topView;
        this.centerView = centerView;
        this.bottomView = bottomView;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    /**
     * Parameters do not follow the field order: the TextView message fills centerView, the
     * ImageView read_text fills rightGroup, the TextView actionButton fills bottomView and main
     * fills topView.
     */
    public HeaderBinding(ConstraintLayout dropdown1, ImageView textview1, TextView message, ImageView read_text, TextView actionButton, View main) {
        this.variant = 1;
        this.root = dropdown1;
        this.leftGroup = textview1;
        this.centerView = message;
        this.rightGroup = read_text;
        this.bottomView = actionButton;
        this.topView = main;
    }

}

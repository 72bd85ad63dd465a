/*
 * Bundles a ConstraintLayout root with an image, a caption and one more view for a small layout;
 * variant is stored for getRoot, which returns root for every value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView caption;
    public final View overlay;
    public final int variant;

    public ImageTextBinding(ConstraintLayout rootView, ImageView imageView, TextView editText, View btnClose, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.image = imageView;
        this.caption = editText;
        // overlay is typed as a plain View, so it accepts whatever widget class the btnClose
        // argument is.
        this.overlay = btnClose;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

}

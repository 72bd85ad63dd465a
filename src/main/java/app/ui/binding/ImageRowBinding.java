/*
 * Holds a ConstraintLayout root and one ImageView for view binding, along with a variant tag
 * supplied by the caller. getRoot returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    // Tells which layout this binding was created for
    public final int variant;
    public final ConstraintLayout root;

    public final ImageView image;

    public ImageRowBinding(ConstraintLayout root, ImageView image, int variant){
        this.variant = variant;
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Holds a LinearLayout root and one TextView for view binding. Of its two constructors, the one
 * taking a second TextView fixes variant at 2, and the other takes the variant from the caller.
 * getRoot returns root either way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    // Tells which layout this binding was created for
    public final int variant;
    public final LinearLayout root;

    public final TextView textView;

    public LinearTextBinding(LinearLayout root, TextView textView, TextView extraText){
        this.variant = 2;
        this.root = root;
        this.textView = textView;
    }

    public LinearTextBinding(LinearLayout root, TextView textView, int variant) {
        this.variant = variant;
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Wraps a FrameLayout as the root of a view binding and records which layout variant built it.
 * getRoot returns that FrameLayout without a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    // Tells which layout this binding was created for
    public final int variant;
    public final FrameLayout root;

    public FrameBinding(FrameLayout root, ListView list, int variant){
        this.variant = variant;
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

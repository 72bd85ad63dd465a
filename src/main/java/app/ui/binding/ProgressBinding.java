/*
 * Binds a progress overlay whose ConstraintLayout root holds a ProgressBar with id progressBar.
 * Both constructors fetch that bar with findViewById and store root twice, as root and as
 * progressContainer. bind throws NullPointerException naming the id when its check for progressBar
 * returns null, and otherwise builds variant 2.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
    // Tells which layout this binding was created for
    public final int variant;
    public final ConstraintLayout root;
    /** The progress indicator inside root (id progressBar). */
    public final ProgressBar progressBar;
    /** The whole progress overlay (root) under the name the ticket screen uses. */
    public final ConstraintLayout progressContainer;

    public ProgressBinding(ConstraintLayout root, WebView webView, int variant){
        this.variant = variant;
        this.root = root;
        // findViewById returns null when root has no such child, so progressBar can be null for a
        // binding built through this constructor.
        this.progressBar = root.findViewById(R.id.progressBar);
        this.progressContainer = root;
    }

    public ProgressBinding(ConstraintLayout root) {
        this.variant = 2;
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
        this.progressContainer = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ProgressBinding bind(View rootView) {
        if ((ProgressBar) i3.a_2.j(rootView, R.id.progressBar) == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.progressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new ProgressBinding((ConstraintLayout) rootView);
        }
    }
}

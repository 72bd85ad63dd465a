package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ProgressBinding;

/**
 * The views of LoginActivity's layout: the progress overlay (an included layout), the toolbar and
 * the title shown in it.
 */
public final class LoginActivityBinding {

    public final ConstraintLayout root;
    public final ProgressBinding progress;
    public final Toolbar toolbar;
    public final TextView title;

    /** variant is the layout's number among the bindings built this way; LoginActivity passes 0. */
    public LoginActivityBinding(ConstraintLayout root, ProgressBinding progress, Toolbar toolbar, TextView title, int variant) {
        this.root = root;
        this.progress = progress;
        this.toolbar = toolbar;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }
}

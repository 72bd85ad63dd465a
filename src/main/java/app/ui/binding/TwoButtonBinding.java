/*
 * Binds a message and two buttons under a ConstraintLayout root for either of two layouts. The
 * constructors differ only in argument order: (root, Button, Button, TextView) sets variant 1, and
 * (root, TextView, Button, Button) sets variant 0. The order a caller uses therefore decides the
 * recorded variant. Both fill the same three fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {
    // Tells which of the two layouts this binding was created for
    public final int variant;
    public final ConstraintLayout root;

    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView message;

    public TwoButtonBinding(ConstraintLayout root, Button primaryButton, Button secondaryButton, TextView message){
        this.variant = 1;
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.message = message;
    }

    public TwoButtonBinding(ConstraintLayout root, TextView message, Button primaryButton, Button secondaryButton) {
        this.variant = 0;
        this.root = root;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

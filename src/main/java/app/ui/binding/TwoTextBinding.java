/*
 * Binds a TextView that is itself the root of its layout together with a second TextView named
 * subtitle; getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    public final TextView root;
    public final TextView subtitle;

    public TwoTextBinding(TextView root, TextView subtitle) {
        this.root = root;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

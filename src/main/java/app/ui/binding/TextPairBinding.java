/*
 * Binds two TextViews and reports the first as the layout's root; the second is reached through
 * its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    public final TextView first;
    public final TextView second;

    public TextPairBinding(TextView first, TextView second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public View getRoot() {
        return first;
    }

}

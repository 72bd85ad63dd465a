/*
 * Passes a view to ElnolioUiUtils.hideKeyboard when it loses focus, after requiring it to be
 * non-null; gaining focus does nothing.
 */
package app.web.bridge;

import android.view.View;

import java.util.Objects;

public final class FocusLossListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            Objects.requireNonNull(v);
            ElnolioUiUtils.hideKeyboard(v);
        }
    }
}

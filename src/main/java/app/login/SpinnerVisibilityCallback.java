/*
 * Callback that shows a CustomSpinner while it is in use and hides it again on dismissal; kind 0
 * and any other value behave the same.
 */
package app.login;

import app.web.bridge.ElnolioUiUtils;

import api.request.SpinnerCallback;
import jp.co.norladex.elnolio.CustomSpinner;

public final class SpinnerVisibilityCallback implements SpinnerCallback {
    public final int kind;
    public final CustomSpinner spinner;

    public SpinnerVisibilityCallback(CustomSpinner customSpinner, int i) {
        this.kind = i;
        this.spinner = customSpinner;
    }

    @Override // api.request.SpinnerCallback
    public final void bindSpinner(CustomSpinner customSpinner) {
        switch (this.kind) {
            case 0: {
                CustomSpinner customSpinner2 = this.spinner;
                ElnolioUiUtils.hideKeyboard(customSpinner2);
                customSpinner2.setVisibility(0);
                return;
            }
            default: {
                CustomSpinner customSpinner3 = this.spinner;
                ElnolioUiUtils.hideKeyboard(customSpinner3);
                customSpinner3.setVisibility(0);
                return;
            }
        }
    }

    @Override // api.request.SpinnerCallback
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                // 4 is View.INVISIBLE, which hides the spinner but keeps its layout space, unlike
                // GONE.
                this.spinner.setVisibility(4);
                return;
            default:
                this.spinner.setVisibility(4);
                return;
        }
    }
}

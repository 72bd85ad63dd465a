/*
 * A dialog button listener whose only effect is dismissing the dialog. which is ignored, and kind
 * is stored but never read here.
 */
package app.web.bridge;

import android.content.DialogInterface;

/** Negative button of the web screen's confirmations: closes the dialog and does nothing else. kind is 0. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Dialog button listener configured by kind; kind 0 dismisses the clicked dialog, while any other
 * kind makes no dismiss call.
 */
package app.web.bridge;

import android.content.DialogInterface;

import java.util.Set;

import jp.co.norladex.elnolio.ui.web.TransitionFragment;

public final class TransitionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public TransitionDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // Dismissing is the only action of kind 0; the clicked button index is ignored.
                dialogInterface.dismiss();
                return;
            default:
                Set set = TransitionFragment.SCREEN_IDS;
                return;
        }
    }
}

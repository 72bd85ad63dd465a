package app.picker;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Index 0 runs positiveAction and any other index runs negativeAction. Either may be null and is
 * then skipped, and dismiss() is called in both cases.
 */
public final class ConfirmButtonListener implements View.OnClickListener {
    public final int index;
    public final ConfirmDialogFragment owner;

    public ConfirmButtonListener(ConfirmDialogFragment confirmDialogFragment, int i) {
        this.index = i;
        this.owner = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ConfirmDialogFragment confirmDialogFragment = this.owner;
        switch (i) {
            case 0:
                Function0 authCallback = confirmDialogFragment.positiveAction;
                if (authCallback != null) {
                    authCallback.invoke();
                }
                confirmDialogFragment.dismiss();
                return;
            default:
                Function0 authCallback2 = confirmDialogFragment.negativeAction;
                if (authCallback2 != null) {
                    authCallback2.invoke();
                }
                confirmDialogFragment.dismiss();
                return;
        }
    }
}

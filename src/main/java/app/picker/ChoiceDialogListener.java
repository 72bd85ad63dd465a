/*
 * Click handler for both ChoiceDialogFragment buttons: index 0 runs onConfirm, any other index
 * runs onCancel, and the dialog is dismissed after the callback returns.
 */
package app.picker;

import android.view.View;

public final class ChoiceDialogListener implements View.OnClickListener {
    public final int index;
    public final ChoiceDialogFragment owner;

    public ChoiceDialogListener(ChoiceDialogFragment choiceDialogFragment, int i) {
        this.index = i;
        this.owner = choiceDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ChoiceDialogFragment choiceDialogFragment = this.owner;
        switch (i) {
            case 0:
                // The callback runs before dismiss, so it still sees the fragment attached; if it
                // throws, dismiss is skipped.
                choiceDialogFragment.onConfirm.invoke();
                choiceDialogFragment.dismiss();
                return;
            default:
                choiceDialogFragment.onCancel.invoke();
                choiceDialogFragment.dismiss();
                return;
        }
    }
}

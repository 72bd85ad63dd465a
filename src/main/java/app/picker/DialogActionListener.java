/*
 * Click handler for ChoiceDialog: mode 0 runs the owner's listener as a Function0 when it is set
 * and then dismisses; every other mode only dismisses.
 */
package app.picker;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final ChoiceDialog owner;

    public DialogActionListener(ChoiceDialog choiceDialog, int i) {
        this.mode = i;
        this.owner = choiceDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChoiceDialog choiceDialog = this.owner;
                // PlanItemClickListener reads this same field as an ActionListener, so this cast
                // throws if the field holds anything that is not a Function0 when mode 0 fires.
                Function0 authCallback = (Function0) choiceDialog.listener;
                if (authCallback != null) {
                    authCallback.invoke();
                }
                choiceDialog.dismiss();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}

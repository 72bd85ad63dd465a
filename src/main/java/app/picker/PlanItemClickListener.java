/*
 * Item click handler for ChoiceDialog's list. It acts only when the dialog's text is
 * "destinationPlan", and then sends the id of the clicked Plans entry to the ActionListener with
 * code 60. Clicks while the text is anything else, including null, do nothing.
 */
package app.picker;

import android.view.View;
import android.widget.AdapterView;

import jp.co.norladex.elnolio.domain.utils.Plans;

import kotlin.jvm.internal.Intrinsics;

import app.db.ProviderLambda;

public final class PlanItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoiceDialog owner;

    public PlanItemClickListener(ChoiceDialog choiceDialog) {
        this.owner = choiceDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        ChoiceDialog choiceDialog = this.owner;
        if (Intrinsics.areEqual(choiceDialog.text, "destinationPlan")) {
            ActionListener actionListener = (ActionListener) choiceDialog.listener;
            if (actionListener != null) {
                // The clicked position indexes payload directly, so payload must be a Plans array
                // in the same order as the list items; otherwise the cast or the index throws.
                actionListener.onActionSelected(60, ((Plans[]) choiceDialog.payload)[i].getId(), new ProviderLambda(choiceDialog, 5));
                return;
            }
            // The listener must be set before any item is clicked.
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
    }
}

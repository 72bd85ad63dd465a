/*
 * Confirm click handler for PickerDialogFragment's number picker. Mode 0 sends the selected
 * GENDER_NAMES entry with code 20, and any other mode sends the selected PREFECTURE_NAMES entry
 * with code 30. Each send comes with a DismissAction for the owner. The listener must be set
 * first, otherwise an UninitializedPropertyAccessException is thrown.
 */
package app.picker;

import android.view.View;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final PickerDialogFragment owner;
    public final NumberPicker picker;

    public TimePickerClickListener(PickerDialogFragment pickerDialogFragment, NumberPicker numberPicker, int i) {
        this.mode = i;
        this.owner = pickerDialogFragment;
        this.picker = numberPicker;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        NumberPicker numberPicker = this.picker;
        PickerDialogFragment pickerDialogFragment = this.owner;
        switch (i) {
            case 0:
                ActionListener actionListener = pickerDialogFragment.listener;
                if (actionListener != null) {
                    // Picker values start at 1
                    actionListener.onActionSelected(20, ViewUtils.GENDER_NAMES[numberPicker.getValue() - 1], new DismissAction(pickerDialogFragment, 0));
                    return;
                } else {
                    // Reached only when the owner's listener was never set.
                    Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
            default:
                ActionListener actionListener2 = pickerDialogFragment.listener;
                if (actionListener2 != null) {
                    // Same offset: a picker value of 3 selects PREFECTURE_NAMES[2].
                    actionListener2.onActionSelected(30, ViewUtils.PREFECTURE_NAMES[numberPicker.getValue() - 1], new DismissAction(pickerDialogFragment, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
        }
    }
}

/*
 * A Kotlin no-argument callback that dismisses the given PickerDialogFragment and returns Unit.
 * kind selects a switch branch, but both branches dismiss, so every kind value behaves the same.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final int kind;
    public final PickerDialogFragment fragment;

    public DismissAction(PickerDialogFragment pickerDialogFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = pickerDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}

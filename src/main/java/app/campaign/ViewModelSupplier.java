/*
 * Zero-argument factories chosen by kind. Kind 0 yields Unit, and any other kind creates a
 * SummaryViewModel through a new d0_2 on each invocation, so results are not cached here.
 */
package app.campaign;

import androidx.lifecycle.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {

    public static final ViewModelSupplier UNIT_INSTANCE = new ViewModelSupplier(0, 0);
    public static final ViewModelSupplier VIEW_MODEL_INSTANCE = new ViewModelSupplier(0, 1);
    /** The instance the model course list's lazy uses: VIEW_MODEL_INSTANCE. */
    public static final ViewModelSupplier INSTANCE = VIEW_MODEL_INSTANCE;

    public final int kind;

    /**
     * arity is passed to Lambda; both shared instances use 0, which matches Function0.
     */
    public ViewModelSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new d0_2().a(SummaryViewModel.class);
        }
    }
}

/*
 * Single-argument function that maps a constraint controller to the simple name of its runtime
 * class.
 */
package app.flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ControllerNameFunction extends Lambda implements Function1 {
    /**
     * Shared instance; the function keeps no state, so one object serves every call.
     */
    public static final ControllerNameFunction INSTANCE = new ControllerNameFunction(1);

    public ControllerNameFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.work.impl.constraints.controllers.ConstraintController constraintController = (androidx.work.impl.constraints.controllers.ConstraintController) obj;
        // A null argument throws here, before getClass() is reached.
        Intrinsics.checkNotNullParameter(constraintController, "it");
        // For a NetworkRequestConstraintController this yields
        // "NetworkRequestConstraintController".
        return constraintController.getClass().getSimpleName();
    }
}

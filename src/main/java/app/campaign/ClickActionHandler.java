/*
 * Wraps any one-argument function so it can be passed where a Function1 returning Unit is
 * expected.
 */
package app.campaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.functional.LambdaBase;

/**
 * A one-argument callback handed to work that answers later: the model course detail's page
 * description lookup (TaskRunner kind 24, called with the description or null) and LiveData
 * observers wrapped by ObserverDelegate. Each call passes the value on to action.
 */
public final class ClickActionHandler extends LambdaBase<Unit> implements Function1<Object, Unit> {
    public final Function1<Object, ?> action;

    public ClickActionHandler(Function1<Object, ?> action) {
        // Arity 1, matching invoke's single argument.
        super(1);
        this.action = action;
    }

    @Override
    public Unit invoke(Object value) {
        // The action's own result is discarded; the handler always returns Unit.
        this.action.invoke(value);
        return Unit.INSTANCE;
    }
}

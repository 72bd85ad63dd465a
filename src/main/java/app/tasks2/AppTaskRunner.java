/*
 * One class serves as a Runnable, a Function0 or a two-argument suspend block, depending on which
 * constructor built it, and the kind picks the action inside each entry point. The suspendBlock
 * flag set by the constructors drives getArity, which is how Kotlin decides whether the object can
 * be run as a suspend block. Each entry point handles only its own kinds and throws
 * IllegalStateException naming any other.
 */
package app.tasks2;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * Merged small tasks, chosen by kind and by the entry point the caller uses:
 * <ul>
 * <li>as a suspend block (invoke(scope, continuation)), built with (target, argument, continuation, kind):
 *   kind 0 runs the Function0 in argument (e.g. the "start MainActivity" step that a
 *   lifecycle scope runs once the activity is resumed);</li>
 * <li>as a Function0 (invoke()), built with (kind, target, argument): kind 1 starts the Intent in
 *   argument from the activity in target and finishes that activity.</li>
 * </ul>
 */
public final class AppTaskRunner implements Runnable, Function0<Object>, Function2<Object, Continuation<? super Unit>, Object>, FunctionBase<Object> {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Continuation<?> continuation;
    /** Built as a suspend block (two arguments: scope, continuation); else a Function0/Runnable. */
    private final boolean suspendBlock;

    /** A suspend block. */
    public AppTaskRunner(Object target, Object argument, Continuation<?> continuation, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.continuation = continuation;
        // Only this constructor marks the object as a suspend block.
        this.suspendBlock = true;
    }

    /** A plain task (Function0). */
    public AppTaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        // The two plain constructors differ only in argument order, and neither keeps a
        // continuation.
        this.continuation = null;
        this.suspendBlock = false;
    }

    /** A plain task (Runnable), kind last. */
    public AppTaskRunner(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.continuation = null;
        this.suspendBlock = false;
    }

    /**
     * The arity Kotlin checks before it runs a value as a suspend block (launchWhenResumed's
     * withContext): it implements both Function0 and Function2, so without this it counts as a
     * Function0 and is refused.
     */
    @Override
    public int getArity() {
        // For example, an instance from the four-argument constructor reports 2 even though it
        // also implements Function0.
        return suspendBlock ? 2 : 0;
    }

    /** The suspend block; it does not suspend. */
    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        // completion is never used and Unit.INSTANCE is returned at once, so the caller resumes
        // without suspending.
        switch (kind) {
            case 0:
                ((Function0<?>) argument).invoke();
                return Unit.INSTANCE;
            case 5: // a tapped map pin (PinClickAction): target the pin, argument the map screen
                jp.co.norladex.elnolio.ui.map.MapFragment.showPin((jp.co.norladex.elnolio.ui.map.MapFragment) argument, (jp.co.norladex.elnolio.ui.map.MapPinInfo) target);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("AppTaskRunner: no suspend block of kind " + kind);
        }
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                Activity activity = (Activity) target;
                activity.startActivity((Intent) argument);
                // The activity is finished only after startActivity returns, so if starting
                // throws, the activity stays open.
                activity.finish();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("AppTaskRunner: no task of kind " + kind);
        }
    }

    @Override
    public void run() {
        // No kind is accepted as a Runnable, so any instance posted as one throws when it runs.
        throw new IllegalStateException("AppTaskRunner: no runnable of kind " + kind);
    }
}

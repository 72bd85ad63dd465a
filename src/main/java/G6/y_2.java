/*
 * Static forwarders to kotlinx.coroutines: o launches a coroutine after resolving the arguments
 * marked as defaults, and a makes a CoroutineScope from a context.
 */
package G6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Merged kotlinx.coroutines statics under a renamed name; each member hands straight to the real one.
 */
public final class y_2 {
    private y_2() {
    }

    /**
     * launch(scope, context, start, block) as R8 left it: bit 1 of mask means the default context,
     * bit 2 the default start.
     */
    public static Job o(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext realContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        // start is an ordinal into CoroutineStart.values(). Example: mask 3 launches with
        // EmptyCoroutineContext and DEFAULT, whatever context and start hold.
        CoroutineStart realStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, realContext, realStart, block);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope a(CoroutineContext context) {
        // The scope adds a fresh Job when context holds none, so cancelling the scope cancels the
        // coroutines launched in it.
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }
}

package coroutines;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines builders under a shrunk name: launch(scope, context, start, block, defaults)
 * is BuildersKt.launch with its default arguments, scope(context) is CoroutineScope(context),
 * asDispatcher(executor) is Executor.asCoroutineDispatcher(). Each hands straight to the real one.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /** BuildersKt.launch(scope, context, start, block); a null context means none added. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.values()[start], block);
    }

    /** CoroutineScopeKt.CoroutineScope(context) */
    public static CoroutineScope scope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** ExecutorsKt.from(executor) = executor.asCoroutineDispatcher() */
    public static CoroutineDispatcher asDispatcher(Executor executor) {
        return ExecutorsKt.from(executor);
    }
}

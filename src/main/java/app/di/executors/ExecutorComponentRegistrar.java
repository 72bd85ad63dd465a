/*
 * Supplies coroutine dispatchers to a Firebase component container. Each instance fetches, inside
 * create, the Executor registered under one concurrency qualifier and wraps it with
 * CoroutineLauncher.asDispatcher. The four shared static instances fix the variant at 0 to 3, one
 * per qualifier, so a registration picks the executor by choosing which instance it passes as the
 * factory.
 */
package app.di.executors;

import androidx.annotation.NonNull;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import coroutines.CoroutineLauncher;

import java.util.concurrent.Executor;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

public final class ExecutorComponentRegistrar implements ComponentFactory {

    public static final ExecutorComponentRegistrar backgroundExecutorProvider  = new ExecutorComponentRegistrar(0);
    public static final ExecutorComponentRegistrar blockingExecutorProvider    = new ExecutorComponentRegistrar(1);
    public static final ExecutorComponentRegistrar lightweightExecutorProvider = new ExecutorComponentRegistrar(2);
    public static final ExecutorComponentRegistrar uiExecutorProvider          = new ExecutorComponentRegistrar(3);

    /**
     * Set once in the constructor; create reads it on every call and never changes it.
     */
    public final int variant;

    public ExecutorComponentRegistrar(int variant) { this.variant = variant; }

    @Override
    @NonNull
    public Object create(@NonNull ComponentContainer c) {
        // Variant selects the qualifier: 0 is Background, 1 is Blocking and 2 is Lightweight. Any
        // other value, not only 3, takes the default UiThread branch.
        switch (variant) {
            case 0:
                return CoroutineLauncher.asDispatcher((Executor) c.get(new Qualified(Background.class, Executor.class)));

            case 1:
                return CoroutineLauncher.asDispatcher((Executor) c.get(new Qualified(Blocking.class, Executor.class)));

            case 2:
                return CoroutineLauncher.asDispatcher((Executor) c.get(
                        new Qualified(Lightweight.class, Executor.class)));

            default:
                return CoroutineLauncher.asDispatcher((Executor) c.get(new Qualified(UiThread.class, Executor.class)));
        }
    }
}

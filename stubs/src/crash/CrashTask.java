/* Stands in for Firebase Crashlytics' fatal-exception task (Crashlytics is not served here); only what app/version/DelegatingHandler.java and app/dispatch/CallbackDispatcher.java kind 6 use. */
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import settings.CrashSettings;

/** Records one uncaught exception; call() answers the Task of what follows (the flush). */
public final class CrashTask implements Callable<Task> {
    public final CrashController controller;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final CrashSettings settings;

    public CrashTask(CrashController controller, long timestampMillis, Throwable throwable, Thread thread, CrashSettings settings) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Task call() {
        // No report file is written here: the stand-in only flushes what the controller holds.
        return CrashController.flushPending(controller).continueWithTask(t -> Tasks.forResult(null));
    }
}

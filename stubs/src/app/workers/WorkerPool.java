/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the background worker of the crash reporter; only what app/db/TaskRunner.java kind 3 uses. */
package app.workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread; tasks run in the order they are submitted. */
public final class WorkerPool {
    public final ExecutorService queue = Executors.newSingleThreadExecutor();
}

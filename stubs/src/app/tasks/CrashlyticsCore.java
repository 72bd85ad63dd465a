/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the crash reporter's core with its log queue; only what app/tasks/DispatchTask.java kind 0 and app/tasks/RetryTask.java use. */
package app.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Holds the reporter's state and the queue its log writes run on. */
public final class CrashlyticsCore {
    public final TaskHolder taskHolder;
    public final Workers workers = new Workers();

    public CrashlyticsCore(TaskHolder taskHolder) {
        this.taskHolder = taskHolder;
    }

    /** The background queue of the reporter. */
    public static final class Workers {
        public final Queue queue = new Queue();
    }

    /** Runs posted tasks one after another on one background thread. */
    public static final class Queue {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void post(Runnable task) {
            executor.execute(task);
        }
    }
}

/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): a flag that pauses log writes; only what app/tasks/RetryTask.java reads. */
package app.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/** While active is true, log lines are not written. */
public final class InstanceLock {
    public final AtomicBoolean active = new AtomicBoolean(false);
}

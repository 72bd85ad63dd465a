/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the uncaught-exception handler's state; only what app/db/TaskRunner.java kind 2 reads. */
package app.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the uncaught-exception handler is handling a crash right now. */
public final class SessionData {
    public final AtomicBoolean handlingException = new AtomicBoolean(false);
}

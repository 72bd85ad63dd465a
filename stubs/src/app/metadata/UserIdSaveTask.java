/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the task that saves a changed user id; only what app/db/TaskRunner.java kind 3 builds. */
package app.metadata;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicMarkableReference;

import app.reports.ReportWriter;

/** kind 0: saves the writer's user id if it is marked as changed, and clears the mark. */
public final class UserIdSaveTask implements Runnable {
    private final ReportWriter writer;
    private final int kind;

    public UserIdSaveTask(ReportWriter writer, int kind) {
        this.writer = writer;
        this.kind = kind;
    }

    @Override
    public void run() {
        AtomicMarkableReference holder = (AtomicMarkableReference) writer.userId;
        Object userId;
        synchronized (holder) {
            if (!holder.isMarked()) {
                return;
            }
            userId = holder.getReference();
            holder.set(userId, false);
        }
        ((ReportPersister) writer.store).persist((String) writer.sessionId, Collections.singletonList(userId == null ? "" : userId));
    }
}

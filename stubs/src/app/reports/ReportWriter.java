/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): writes a session's events and metadata to files; only what app/db/TaskRunner.java kinds 2, 3 and 6 use. */
package app.reports;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicMarkableReference;

import app.metadata.ReportPersister;
import app.workers.WorkerPool;

/** Writes into one folder per session under dir. */
public final class ReportWriter {
    /** The user id (an AtomicMarkableReference of String); the mark tells it changed since last saved. */
    public final Object userId = new AtomicMarkableReference<String>(null, false);
    /** A WorkerPool that runs the saving off the caller's thread. */
    public final Object worker;
    /** A ReportPersister that saves metadata lists. */
    public final Object store;
    /** The open session's id (a String), or null. */
    public Object sessionId;
    private final File dir;

    public ReportWriter(File dir) {
        this.dir = dir;
        this.worker = new WorkerPool();
        this.store = new ReportPersister(dir);
    }

    /** Appends one event line (time in seconds, type, thread and exception) to the session's events file. */
    public void writeEvent(Throwable exception, Thread thread, String sessionId, String type, long timestampSeconds, boolean fatal) {
        File sessionDir = new File(dir, sessionId);
        sessionDir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(sessionDir, "events"), true))) {
            out.println(timestampSeconds + "\t" + type + "\t" + (fatal ? "fatal" : "non-fatal") + "\t" + thread.getName() + "\t" + exception);
        } catch (IOException ignored) {
            // an event that cannot be written is dropped
        }
    }
}

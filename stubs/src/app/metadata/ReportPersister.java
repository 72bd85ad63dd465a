/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): saves a session's metadata; only what app/db/TaskRunner.java kind 6 and UserIdSaveTask call. */
package app.metadata;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

/** Saves lists of values, one per line, into the session's metadata file under dir. */
public final class ReportPersister {
    private final File dir;

    public ReportPersister(File dir) {
        this.dir = dir;
    }

    /** Replaces the saved metadata of the session with values. Nothing is saved without a session. */
    public void persist(String sessionId, List values) {
        if (sessionId == null) {
            return;
        }
        File sessionDir = new File(dir, sessionId);
        sessionDir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(sessionDir, "metadata")))) {
            for (Object value : values) {
                out.println(value);
            }
        } catch (IOException ignored) {
            // metadata that cannot be written is dropped
        }
    }
}

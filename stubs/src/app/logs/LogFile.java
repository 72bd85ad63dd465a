/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the log file attached to crash reports; only what app/tasks/RetryTask.java calls. */
package app.logs;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** Appends timestamped lines to one file. */
public final class LogFile {
    private final File file;

    public LogFile(File file) {
        this.file = file;
    }

    /** Appends "timestamp message" as one line; a line that cannot be written is dropped. */
    public synchronized void append(String message, long timestamp) {
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.println(timestamp + " " + message);
        } catch (IOException ignored) {
            // dropped
        }
    }
}

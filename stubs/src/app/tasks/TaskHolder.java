/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the reporter's session state; only what app/tasks/DispatchTask.java kind 0 and app/tasks/RetryTask.java read. */
package app.tasks;

import android.content.Context;

import app.data.KeyStore;
import app.logs.LogFile;

/** The custom keys, the app context, the lock that pauses logging and the current log file. */
public final class TaskHolder {
    public final Metadata metadata = new Metadata();
    public final Context context;
    /** Null when logging is never paused. */
    public InstanceLock scope;
    public final Sink sink;

    public TaskHolder(Context context, LogFile logFile) {
        this.context = context;
        this.sink = new Sink(logFile);
    }

    /** The session's metadata; keys is a KeyStore. */
    public static final class Metadata {
        public final Object keys = new KeyStore(64);
    }

    /** Where log lines go; current is a LogFile. */
    public static final class Sink {
        public Object current;

        public Sink(LogFile current) {
            this.current = current;
        }
    }
}

/*
 * Wraps android.util.Log with a fixed tag. info checks Log.isLoggable first, so a message is
 * formatted only when it will be written.
 */
package app.tasks;

import android.util.Log;

import java.util.Locale;

/**
 * A tagged logger for the review-service client. Messages are printf-style; they are written at
 * INFO level when the tag is loggable at that level.
 */
public final class TaskLogger {
    public final String tag;
    public final int kind;

    public TaskLogger(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    public TaskLogger(String tag) {
        this(tag, 0);
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable(this.tag, Log.INFO)) {
            // With no arguments the format is logged verbatim, so a literal percent sign is not
            // read as a specifier. Locale.US keeps numbers formatted the same on every device.
            Log.i(this.tag, args.length == 0 ? format : String.format(Locale.US, format, args));
        }
    }
}

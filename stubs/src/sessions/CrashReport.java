/* Stands in for Firebase Crashlytics' CrashlyticsReportWithSessionId (crashlytics is not served here); only what app/dispatch/CallbackDispatcher.java kind 1 reads. */
package sessions;

import java.io.File;

/** A crash report file waiting to be sent, with the id of the session it belongs to. */
public final class CrashReport {
    public final String sessionId;
    public final File file;

    public CrashReport(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }
}

/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the controller of crash-report sessions; only what app/db/TaskRunner.java kinds 1 to 3 use. */
package app.tasks;

import app.reports.ReportWriter;

/** Keeps the current session and the writers that record into it. */
public final class ReportController {
    /** Null until an uncaught-exception handler is installed. */
    public SessionData uncaughtHandler;
    /** Writes events of the current session. */
    public final ReportWriter coordinator;
    /** Keeps the user id and other metadata of the current session. */
    public final ReportWriter metadata;
    private String currentSessionId;

    public ReportController(ReportWriter coordinator, ReportWriter metadata) {
        this.coordinator = coordinator;
        this.metadata = metadata;
    }

    /** Starts a session under this id; later events and metadata go to it. */
    public synchronized void openSession(String sessionId, Boolean fromCrash) {
        currentSessionId = sessionId;
        coordinator.sessionId = sessionId;
        metadata.sessionId = sessionId;
    }

    /** The id of the open session, or null before one is opened. */
    public synchronized String getCurrentSessionId() {
        return currentSessionId;
    }
}

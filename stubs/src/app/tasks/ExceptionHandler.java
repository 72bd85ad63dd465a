/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the handler that hands a non-fatal exception or a user id to its controller; only what app/db/TaskRunner.java kinds 2 and 3 read. */
package app.tasks;

/** Reports through the controller it was made with. */
public final class ExceptionHandler {
    public final ReportController controller;

    public ExceptionHandler(ReportController controller) {
        this.controller = controller;
    }
}

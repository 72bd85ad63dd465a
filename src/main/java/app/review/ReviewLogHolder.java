/*
 * Holds one shared TaskLogger, created once when the class loads.
 */
package app.review;

import app.tasks.TaskLogger;

public abstract class ReviewLogHolder {
    public static final TaskLogger LOG = new TaskLogger("PhoneskyVerificationUtils", 7);
}

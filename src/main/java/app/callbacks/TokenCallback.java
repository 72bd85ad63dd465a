/*
 * Adapts the three outcomes of an asynchronous request to a single task; whichever method runs
 * first settles it.
 */
package app.callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion side of a review-service request or of an installation-state wait (app.token):
 * a TaskCompletionSource (setException, setResult
 * and getTask are the real ones).
 */
public class TokenCallback<T> extends TaskCompletionSource<T> {

    /** The installation id arrived: completes the task with it (once). */
    public boolean onId(T id) {
        // trySetResult returns false instead of throwing once the task is settled, so a late or
        // duplicate answer is dropped and reported only by the return value.
        return trySetResult(id);
    }

    /** The auth token arrived: completes the task with it (once). */
    public boolean onToken(T token) {
        return trySetResult(token);
    }

    /** The request failed: fails the task (once). */
    public boolean onError(Exception e) {
        return trySetException(e);
    }
}

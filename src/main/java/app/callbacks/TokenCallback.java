package app.callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion side of a review-service request: a TaskCompletionSource (setException, setResult
 * and getTask are the real ones).
 */
public class TokenCallback<T> extends TaskCompletionSource<T> {
}

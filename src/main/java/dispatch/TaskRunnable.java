package dispatch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * A runnable of several kinds, queued on an executor. Kind 3 asks FirebaseMessaging for the
 * registration token and completes the given task with it (or with the failure), so that the
 * listeners of that task see the token.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final TaskCompletionSource completion;

    public TaskRunnable(int kind, Object target, TaskCompletionSource completion) {
        this.kind = kind;
        this.target = target;
        this.completion = completion;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                messaging.getToken().addOnCompleteListener((Task<String> tokenTask) -> {
                    if (tokenTask.isSuccessful()) {
                        completion.trySetResult(tokenTask.getResult());
                    } else {
                        Exception failure = tokenTask.getException();
                        completion.trySetException(failure != null ? failure : new IllegalStateException("no token"));
                    }
                });
                return;
            }
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}

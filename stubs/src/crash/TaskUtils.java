/* Stands in for Firebase Crashlytics' Utils.awaitEvenIfOnMainThread (Crashlytics is not served here); only what app/version/DelegatingHandler.java calls. */
package crash;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskUtils {
    private TaskUtils() {
    }

    /** Waits up to 4 s for task, on any thread (the main one too), and answers its result. */
    public static Object await(Task task) throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(Executors.newSingleThreadExecutor(), t -> latch.countDown());
        if (!latch.await(4, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw task.getException() != null ? task.getException() : new IllegalStateException("canceled");
    }
}

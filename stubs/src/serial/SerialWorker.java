/* Stands in for Firebase Crashlytics' CrashlyticsBackgroundWorker (Crashlytics is not served here); only what app/version/DelegatingHandler.java uses. */
package serial;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs work one item at a time: each new Task is chained onto tail under lock. */
public final class SerialWorker implements Executor {
    public final Object lock = new Object();
    public final Executor executor = Executors.newSingleThreadExecutor();
    public Task tail = Tasks.forResult(null);

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}

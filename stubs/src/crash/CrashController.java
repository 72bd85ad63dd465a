/* Stands in for Firebase Crashlytics' CrashlyticsController (Crashlytics is not served here); only what app/version/DelegatingHandler.java uses. */
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.CompletableFuture;

import serial.SerialWorker;

/** Queues crash work on one serial worker and sends stored reports. */
public final class CrashController {
    /** The controller's workers; common runs crash tasks one after another. */
    public static final class Workers {
        public final SerialWorker common = new SerialWorker();
    }

    /** Sends the reports stored so far; this stand-in has no transport, so it finishes at once. */
    public static final class ReportSender {
        public Task send(Object unused, java.util.concurrent.Executor executor) {
            return Tasks.forResult(null);
        }
    }

    public final Workers workers = new Workers();
    public final ReportSender reportSender = new ReportSender();
    /** Completed once the pending reports have been dealt with. */
    public final CompletableFuture<Object> pendingResult = new CompletableFuture<>();

    /** Writes out pending crash data; nothing is pending in this stand-in. */
    public static Task flushPending(CrashController controller) {
        return Tasks.forResult(null);
    }
}

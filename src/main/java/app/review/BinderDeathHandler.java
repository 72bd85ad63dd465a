/*
 * Reacts when the remote review service's process dies. It logs the death and fails the callback
 * of each queued ReviewCallbackTask that has one, using a RemoteException naming the service. It
 * then empties the queue and fails the connector's callback set through failPendingRequests. The
 * connector keeps one instance as deathRecipient, which UnbindTask unlinks when the service
 * disconnects.
 */
package app.review;

import app.callbacks.TokenCallback;
import app.tasks.TaskLogger;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final ReviewServiceConnector owner;

    public BinderDeathHandler(ReviewServiceConnector reviewServiceConnector) {
        this.owner = reviewServiceConnector;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        ReviewServiceConnector connector = this.owner;
        String name = connector.componentName;
        TaskLogger logger = connector.logger;
        int index = 0;
        logger.info("reportBinderDeath");
        if (connector.serviceRef.get() != null) {
            throw new ClassCastException();
        }
        logger.info("%s : Binder has died.", name);
        ArrayList requests = connector.pendingRequests;
        int size = requests.size();
        // fail every queued request with a binder-death error
        while (index < size) {
            Object item = requests.get(index);
            index++;
            ReviewCallbackTask task = (ReviewCallbackTask) item;
            RemoteException e = new RemoteException(String.valueOf(name).concat(" : Binder has died."));
            TokenCallback callback = task.callback;
            if (callback != null) {
                callback.setException(e);
            }
        }
        // The queue is cleared only after the loop, so no task is failed twice. The loop reads
        // size once, so the list must not change while it runs.
        requests.clear();
        connector.failPendingRequests();
    }
}

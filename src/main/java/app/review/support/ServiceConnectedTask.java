/*
 * Finishes connecting the review service. execute builds the proxy over the received binder,
 * registers the connector's death recipient, clears isBound and then drains the queue of requests
 * that were waiting.
 */
package app.review.support;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

import app.review.ConnectionCallbacks;
import app.review.ReviewCallbackTask;
import app.review.ReviewServiceConnector;
import app.review.ReviewServiceProxy;

/**
 * Runs on the connector's handler thread once the review service is bound: wraps the binder as the
 * connector's service, watches it for death, and then runs the requests that waited for it.
 */
public final class ServiceConnectedTask extends ReviewCallbackTask {
    public final ConnectionCallbacks connection;
    public final IBinder binder;

    public ServiceConnectedTask(ConnectionCallbacks connection, IBinder binder) {
        super();
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void execute() {
        ReviewServiceConnector connector = (ReviewServiceConnector) connection.owner;
        // Set before the queued requests run, because they go through connector.service.
        connector.service = new ReviewServiceProxy(binder);
        connector.logger.info("linkToDeath");
        try {
            connector.service.asBinder().linkToDeath(connector.deathRecipient, 0);
        } catch (RemoteException e) {
            // A failed link is only logged; the waiting requests below still run on the proxy.
            connector.logger.info("linkToDeath failed");
        }
        connector.isBound = false;
        // The queue is copied and cleared before anything runs, so a request that queues another
        // while it runs adds to the emptied list and not to the one being iterated.
        ArrayList waiting = new ArrayList(connector.pendingRequests);
        connector.pendingRequests.clear();
        for (Object request : waiting) {
            ((Runnable) request).run();
        }
    }
}

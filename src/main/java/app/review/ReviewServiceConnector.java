/*
 * State of one connection to the review service: the context and intent used to bind, the bound
 * ReviewService, a queue of ReviewCallbackTask requests, a set of TokenCallbacks awaiting results,
 * and a death handler. Work for a given component name runs on one HandlerThread kept in a static
 * map, so every connector with that name shares a thread. failPendingRequests fails and then
 * empties the callback set under lock. BinderDeathHandler and UnbindTask both call it.
 */
package app.review;

import app.callbacks.TokenCallback;
import app.tasks.TaskLogger;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewServiceConnector {
    public final Context context;
    public final String componentName;
    public final WeakReference serviceRef;
    public static final HashMap handlers = new HashMap();
    public final ArrayList pendingRequests = new ArrayList();
    public final HashSet callbacks = new HashSet();
    public final Object lock = new Object();
    public final BinderDeathHandler deathRecipient = new BinderDeathHandler(this);
    public final AtomicInteger bindCount = new AtomicInteger(0);
    public final TaskLogger logger;
    public final Intent intent;
    public ConnectionCallbacks connection;
    public ReviewService service;
    public boolean isBound;

    public ReviewServiceConnector(Context context, TaskLogger taskLogger, Intent intent) {
        this.context = context;
        this.logger = taskLogger;
        this.componentName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
        this.intent = intent;
        // The field is final, so this reference stays empty for the life of the connector.
        this.serviceRef = new WeakReference(null);
    }

    // one handler thread per service name, shared by all instances
    public final Handler getHandler() {
        HashMap hashMap = handlers;
        Handler handler;
        synchronized (hashMap) {
            if (!hashMap.containsKey(this.componentName)) {
                // The priority 10 equals Process.THREAD_PRIORITY_BACKGROUND. The thread is started
                // before its Looper is read, since getLooper waits for a running thread.
                HandlerThread handlerThread = new HandlerThread(this.componentName, 10);
                handlerThread.start();
                hashMap.put(this.componentName, new Handler(handlerThread.getLooper()));
            }
            handler = (Handler) hashMap.get(this.componentName);
        }
        return handler;
    }

    public final void failPendingRequests() {
        // Holding lock keeps other holders of the same lock from changing the set mid-iteration.
        // Each callback gets its own RemoteException, and the set is emptied so none is failed
        // twice.
        synchronized (this.lock) {
            for (TokenCallback tokenCallback : (HashSet<TokenCallback>) this.callbacks) {
                tokenCallback.setException(new RemoteException(String.valueOf(this.componentName).concat(" : Binder has died.")));
            }
            this.callbacks.clear();
        }
    }
}

/*
 * One ServiceConnection serving two kinds of owner, chosen by kind. Kind 0 owns a
 * ReviewServiceConnector and moves both connect and disconnect work onto that connector's shared
 * handler thread. Any other kind owns a MessengerHolder: it wraps the received binder in a
 * Messenger and hands every message queued before the connection to a sending job. On disconnect,
 * that second kind only clears the messenger.
 */
package app.review;

import G6.y_2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import app.messaging.MessageSenderJob;
import app.review.support.ServiceConnectedTask;
import app.util.MessengerHolder;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class ConnectionCallbacks implements ServiceConnection {
    /**
     * Selects the owner's type: 0 casts owner to ReviewServiceConnector and any other value casts
     * it to MessengerHolder. A mismatch fails with ClassCastException inside the callbacks.
     */
    public final int kind;

    public final Object owner;

    public ConnectionCallbacks(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                ReviewServiceConnector reviewServiceConnector = (ReviewServiceConnector) this.owner;
                reviewServiceConnector.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // Posting serialises binder setup with the other tasks sent to the same handler
                // Looper.
                reviewServiceConnector.getHandler().post(new ServiceConnectedTask(this, iBinder));
                return;
            default:
                MessengerHolder messengerHolder = (MessengerHolder) this.owner;
                LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) messengerHolder.queue;
                linkedBlockingDeque.size();
                messengerHolder.messenger = new Messenger(iBinder);
                ArrayList arrayList = new ArrayList();
                // hand the queued messages over to a coroutine for sending
                linkedBlockingDeque.drainTo(arrayList);
                y_2.o(y_2.a((kotlin.coroutines.CoroutineContext) messengerHolder.context), null, 0, new MessageSenderJob(messengerHolder, arrayList, null, 1), 3);
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                ReviewServiceConnector reviewServiceConnector = (ReviewServiceConnector) this.owner;
                reviewServiceConnector.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // UnbindTask kind 1 unlinks the death recipient and drops the service reference on
                // the handler thread.
                reviewServiceConnector.getHandler().post(new UnbindTask(this, 1));
                return;
            default:
                MessengerHolder messengerHolder = (MessengerHolder) this.owner;
                messengerHolder.messenger = null;
                return;
        }
    }
}

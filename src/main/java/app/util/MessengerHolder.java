/*
 * A plain holder with no logic of its own: callers set messenger and fill queue, and the
 * coroutines they launch share context. The queue is bounded at 20, so once 20 messages wait,
 * offer returns false and put blocks.
 */
package app.util;

import android.os.Messenger;

import java.util.concurrent.LinkedBlockingDeque;

import kotlin.coroutines.CoroutineContext;

/**
 * The client side of a bound messenger service (ConnectionCallbacks kind 1): messages wait in
 * queue while no service is connected; once one is, they are sent through messenger from a
 * coroutine in context.
 */
public final class MessengerHolder {
    /** The connected service's messenger; null while disconnected. */
    public Messenger messenger;
    /** Messages (android.os.Message) not sent yet. */
    public final LinkedBlockingDeque queue = new LinkedBlockingDeque(20);
    /** Where the sending coroutines run. */
    public final CoroutineContext context;

    public MessengerHolder(CoroutineContext context) {
        this.context = context;
    }
}

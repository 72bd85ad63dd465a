/*
 * A coroutine body that walks a fixed list of messages and hands each one to the holder's current
 * messenger. On the first failure it stops and puts that message and every later one back on the
 * holder's queue, keeping list order.
 */
package app.messaging;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import app.util.MessengerHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body (block of launch) that sends the messages drained from a MessengerHolder's
 * queue through its messenger, oldest first. A message that cannot be sent (no messenger, or the
 * service died) goes back to the queue for the next connection, as do the ones after it.
 */
public final class MessageSenderJob implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MessengerHolder holder;
    public final List messages;
    public final int kind;

    public MessageSenderJob(MessengerHolder holder, List messages, Continuation<?> completion, int kind) {
        this.holder = holder;
        this.messages = messages;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        LinkedBlockingDeque queue = holder.queue;
        for (int i = 0; i < messages.size(); i++) {
            Message message = (Message) messages.get(i);
            Messenger messenger = holder.messenger;
            try {
                if (messenger == null) {
                    // A missing messenger is turned into the same exception as a failed send, so
                    // both cases take the requeue path below.
                    throw new RemoteException("not connected");
                }
                messenger.send(message);
            } catch (RemoteException e) {
                // Starting at i requeues the failed message as well. With five messages and a
                // failure at index 2, messages 2, 3 and 4 are offered in that order.
                for (int j = i; j < messages.size(); j++) {
                    queue.offer(messages.get(j));
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

package d1

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * DataStore's message actor (SimpleActor, internal in the library) under its renamed name, as the
 * consumer loop of api.request.SuspendTask kind 13 reads it: a its scope, b the message consumer,
 * c the message queue and d the count of messages still to handle.
 */
class n_2(@JvmField val a: CoroutineScope, @JvmField val b: suspend (Any?) -> Unit) {
    @JvmField val c: Channel<Any?> = Channel(Channel.UNLIMITED)
    @JvmField val d = AtomicInteger(0)
}

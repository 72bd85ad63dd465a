/*
 * Room invalidation observer that turns each change to its tables into a Unit signal on a channel,
 * so a collector knows to query again.
 */
package invalidation

import androidx.room.InvalidationTracker
import kotlinx.coroutines.channels.Channel

/**
 * Watches the given tables of a Room database and signals each invalidation on the channel
 * (a conflated channel collapses a burst of changes into one pending re-query).
 */
class TableObserver(tables: Array<String>, private val channel: Channel<Unit>) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {
        // trySend never suspends, which suits a callback running outside any coroutine. On a full
        // or closed channel it fails and the signal is dropped.
        channel.trySend(Unit)
    }
}

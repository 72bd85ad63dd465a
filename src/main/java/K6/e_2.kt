/*
 * Abstract base whose single suspending member c produces values into a ProducerScope.
 */
package K6

import kotlinx.coroutines.channels.ProducerScope

/** A channel-backed flow (kotlinx ChannelFlow) under its renamed name: c sends its values to scope. */
abstract class e_2 {
    abstract suspend fun c(scope: ProducerScope<Any?>)
}

/*
 * Abstract base whose single suspending member f emits values into a given FlowCollector.
 */
package K6

import kotlinx.coroutines.flow.FlowCollector

/** A flow operator (kotlinx ChannelFlowOperator) under its renamed name: f collects into collector. */
abstract class f {
    abstract suspend fun f(collector: FlowCollector<Any?>)
}

/*
 * Turns tracker reports into ConstraintsState values on a producer channel, asking the controller
 * whether each state blocks work.
 */
package a1

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.channels.ProducerScope

/**
 * The tracker listener of a constraint controller's flow (api.request.SuspendTask kind 16): each
 * state the tracker reports (a) is sent on as ConstraintsNotMet(reason) while the controller finds
 * it constrained, else as ConstraintsMet.
 */
class a_2(private val controller: b_2, private val producer: ProducerScope<Any?>) : ConstraintListener<Any?> {
    fun a(state: Any?) {
        // trySend never suspends, so it can run from a tracker callback; when the channel cannot
        // take the value, it returns a failed result instead of waiting.
        producer.trySend(
            if (controller.c(state)) ConstraintsState.ConstraintsNotMet(controller.b()) else ConstraintsState.ConstraintsMet
        )
    }

    override fun onConstraintChanged(newValue: Any?) = a(newValue)
}

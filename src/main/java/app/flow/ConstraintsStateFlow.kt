/*
 * Picks one state from an array and emits it once. For example, [ConstraintsMet, X, Y] emits X, so
 * an unmet constraint wins over a met one.
 */
package app.flow

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first of [values] that is not [ConstraintsMet], or [ConstraintsMet] if there is none.
 */
internal suspend fun FlowCollector<ConstraintsState>.emitFirstPresent(
    values: Array<ConstraintsState>
) {
    // An empty array, or one holding only ConstraintsMet, emits ConstraintsMet exactly once.
    val next = values.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet
    emit(next)
}

package app.flow

import androidx.work.impl.constraints.ConstraintsState as TabTarget
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet as EmptyTabTarget
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first of [values] that is not [EmptyTabTarget], or [EmptyTabTarget] if there is none.
 */
internal suspend fun FlowCollector<TabTarget>.emitFirstPresent(
    values: Array<TabTarget>
) {
    // An empty array, or one holding only EmptyTabTarget, emits EmptyTabTarget exactly once.
    val next = values.firstOrNull { it != EmptyTabTarget } ?: EmptyTabTarget
    emit(next)
}

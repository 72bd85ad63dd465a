package app.flow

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

package app.event

import kotlinx.coroutines.flow.Flow

/**
 * An owner of a stream of one-shot events that handles each event itself. BackgroundTask id 8
 * collects [events] and hands every event to [onEvent], until the collecting scope is cancelled.
 */
interface EventObserver {
    /** The events, in the order they are sent. */
    val events: Flow<Any?>

    /** Handles one event; called on the collecting coroutine. */
    suspend fun onEvent(event: Any?)
}

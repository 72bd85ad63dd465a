package app.home.information

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ScreenCollectCoroutine(
    private val fragment: NotificationTabFragment2,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch: the continuation slot is unused (always null there). */
    constructor(fragment: NotificationTabFragment2, continuation: Continuation<*>?, mode: Int) : this(fragment, mode)

    /** Run as a launched coroutine block: mode 1 collects while the view is started, others once. */
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 1) collectWhileStarted() else collectState()
    }

    // Collects the view model state; the collection never completes on its own
    suspend fun collectState() {
        fragment.getViewModel().readStatusManager.readIds.collect { readIds -> fragment.getViewModel().informationList.value?.let { fragment.adapter?.submitNotifications(it, readIds) } }
    }

    suspend fun collectWhileStarted() {
        // Collection is cancelled below STARTED and restarted on return. This suspends until the
        // lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectState()
        }
    }

}

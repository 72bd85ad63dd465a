package app.home.information

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ScreenCollectCoroutine(
    private val fragment: NotificationTabFragment2,
    private val mode: Int,
) {

    // Collects the view model state; the collection never completes on its own
    suspend fun collectState() {
        fragment.viewModel.uiState.a.b(J6.q_2(fragment, 1))
    }

    suspend fun collectWhileStarted() {
        // Collection is cancelled below STARTED and restarted on return. This suspends until the
        // lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectState()
        }
    }

}

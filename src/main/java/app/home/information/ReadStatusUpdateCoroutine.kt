package app.home.information

import jp.co.norladex.elnolio.domain.repository.ReadStatusManager
import kotlinx.coroutines.CoroutineScope

/**
 * Marks a single information id as read through the view model's ReadStatusManager.
 */
class ReadStatusUpdateCoroutine(val viewModel: NotificationTabViewModel, val informationId: Int) : suspend (CoroutineScope) -> Unit {

    /** Run as a launched coroutine block (a row of the information tab was opened). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val readStatusManager: ReadStatusManager = viewModel.readStatusManager
        readStatusManager.markAsRead(informationId)
    }
}

package app.home.information

import jp.co.norladex.elnolio.domain.repository.ReadStatusManager

/**
 * Marks a single information id as read through the view model's ReadStatusManager.
 */
class ReadStatusUpdateCoroutine(val viewModel: NotificationTabViewModel, val informationId: Int) {

    suspend operator fun invoke() {
        val readStatusManager: ReadStatusManager = viewModel.readStatusManager
        readStatusManager.markAsRead(informationId)
    }
}

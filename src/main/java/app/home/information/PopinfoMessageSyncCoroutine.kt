package app.home.information

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import jp.co.norladex.elnolio.domain.repository.ReadStatusManager
import jp.co.norladex.elnolio.domain.repository.entity.InformationSummary
import jp.quavalor.popinfo.sdk.PopinfoUtils
import jp.quavalor.popinfo.sdk.data.PopinfoMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mode 0 loads the Popinfo messages into the view model,
 * any other mode marks all information and messages as read.
 */
class PopinfoMessageSyncCoroutine(val viewModel: NotificationTabViewModel, val context: Context, val mode: Int) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch: the continuation slot is unused (always null there). */
    constructor(viewModel: NotificationTabViewModel, context: Context, continuation: Continuation<*>?, mode: Int) :
        this(viewModel, context, mode)

    /** Run as a launched coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                val isLoading = viewModel.isLoading
                // isLoading is set before the read, and the finally block clears it on every path,
                // including a failed read.
                isLoading.value = true
                try {
                    val cursor = PopinfoUtils.getPopinfoMessageCursor(context)
                    // Only updateMessages runs on the main thread; the cursor is fetched on the
                    // caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        viewModel.updateMessages(cursor)
                    }
                } catch (e: Exception) {
                    // Failures while reading the messages are ignored
                } finally {
                    isLoading.value = false
                }
            }
            else -> {
                val list = viewModel.informationList.value
                // With no list, only the Popinfo messages are marked read; refresh still runs.
                if (list != null) {
                    val readStatusManager: ReadStatusManager = viewModel.readStatusManager
                    readStatusManager.markAllAsRead(list.map { summary: InformationSummary -> summary.id })
                }
                for (message: PopinfoMessage in PopinfoUtils.getPopinfoAllMessages(context)) {
                    PopinfoUtils.updateReadFlag(context, message.id)
                }
                // Runs after both marking steps so the reload sees the read flags.
                viewModel.refresh(context)
            }
        }
    }
}

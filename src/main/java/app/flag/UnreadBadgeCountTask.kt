/*
 * Runs as a coroutine block. It takes the fragment's context and turns the summary response into a
 * list. ReadStatusManager then counts the unread entries among them, and the badge is redrawn. The
 * count is stored on the fragment before HomeFragment.updateBadge is called.
 */
package app.flag

import jp.co.norladex.elnolio.domain.repository.ReadStatusManager
import jp.co.norladex.elnolio.domain.repository.entity.InformationSummaryData
import jp.co.norladex.elnolio.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by the home screen (kind 4) once the region's information summary has loaded: counts
 * the notices the user has not read yet, stores the count in [HomeFragment.ticketCount] (the part
 * of the menu badge that is not the Popinfo message count) and redraws the badge.
 */
class UnreadBadgeCountTask(
    private val fragment: HomeFragment,
    private val summaryData: InformationSummaryData,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch: the continuation slot is unused (always null there). */
    constructor(fragment: HomeFragment, summaryData: InformationSummaryData, continuation: Continuation<*>?, kind: Int) :
        this(fragment, summaryData, kind)

    /** Run as a launched coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        // A fragment that is no longer attached has no context, so the stored count and the badge
        // stay as they were.
        val context = fragment.context ?: return
        // A null response is counted as an empty list rather than skipped.
        val summaries = summaryData.response?.toList() ?: emptyList()
        fragment.ticketCount = ReadStatusManager(context).countUnreadStored(summaries)
        HomeFragment.updateBadge(fragment)
    }
}

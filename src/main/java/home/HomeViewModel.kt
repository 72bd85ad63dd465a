/*
 * Application-scoped view model holding LiveData for the home screen's information list, per-tab
 * unread counts and badge flag, together with the repository and read-status store whose results
 * feed them.
 */
package home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.E_2
import app.network.InformationApi
import jp.co.norladex.elnolio.domain.repository.ReadStatusManager
import jp.co.norladex.elnolio.domain.repository.entity.InformationSummaryData
import retrofit2.Response

/**
 * Information list and unread badges of the home screen (api.request.SuspendTask kinds 7 and 8):
 * the region's information summaries, their read states, the unread count of each tab and whether
 * anything is unread (badgeState: 1 or 0, set once).
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /** Fetches the region's information summaries (blocking; E_001 when offline). */
    class InformationRepository {
        /**
         * Runs the request on the calling thread and returns the raw Retrofit response, so callers
         * check success and body themselves.
         */
        fun fetch(regionId: String): Response<InformationSummaryData> =
            InformationApi.getInformationSummary(regionId)
    }

    @JvmField val informationRepository = InformationRepository()
    @JvmField val informationList = E_2<List<*>>()
    @JvmField val readStatusManager = ReadStatusManager(application)
    /**
     * Starts as an empty map, so readers see a non-null value before any count is posted.
     */
    @JvmField val badgeCounts = E_2<Map<HomeTab, Int>>(emptyMap())
    @JvmField val badgeState = E_2<Int>()
    /**
     * Plain flag, not LiveData, so nothing observes it.
     */
    @JvmField var isBadgeInitialized = false

    /** Publishes [count] as the unread count of [tab], keeping the other tabs' counts. */
    fun setBadgeCount(tab: HomeTab, count: Int) {
        // postValue lets worker threads call this. With {INFORMATION=2} and count 5, the published
        // map is {INFORMATION=5}, and other keys are kept.
        badgeCounts.postValue((badgeCounts.value ?: emptyMap()) + (tab to count))
    }
}

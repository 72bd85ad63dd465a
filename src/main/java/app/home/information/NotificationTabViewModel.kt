/*
 * Holds every observable of the notification screen in one instance, so the parent and its tabs
 * see the same values. Loads run in viewModelScope and are cancelled when the view model is
 * cleared. The information load moves the network call to Dispatchers.IO and publishes its results
 * back in the scope. The region asked for last is remembered so that refresh can reload it.
 * setUnreadCount merges the counts per source and forwards the FANSHIP count to the badge event.
 */
package app.home.information

import android.content.Context
import android.database.Cursor
import androidx.lifecycle.E_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.InformationApi
import jp.co.norladex.elnolio.domain.repository.ReadStatusManager
import jp.co.norladex.elnolio.domain.repository.entity.InformationSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model shared by the notification screen and its tabs (the tabs take it from their parent
 * fragment): the Popinfo message cursor, the region's information list, read states, unread
 * counts per source, and the screen's page / menu events.
 */
class NotificationTabViewModel(
    @JvmField val informationApi: InformationApi,
    @JvmField val readStatusManager: ReadStatusManager,
) : ViewModel() {

    /** True while a list is being loaded (observed by the tabs' progress view). */
    @JvmField val loading = E_2<Boolean>(false)

    /** Same LiveData as [loading], under the name the message sync uses. */
    @JvmField val isLoading: E_2<Boolean> = loading

    /** Cursor over the Popinfo messages on the device (FANSHIP tab). */
    @JvmField val messageCursor = E_2<Cursor?>()

    /** Information summaries of the selected region (INFORMATION tab). */
    @JvmField val informationList = E_2<List<InformationSummary>>()

    /** Unread count of each source, as last reported. */
    @JvmField val unreadCounts = E_2<Map<NotificationSourceType, Int>>(emptyMap())

    /** Unread Popinfo message count shown on the screen's badge. */
    @JvmField val messageCountEvent = E_2<Int>()

    /** The tab the user selected, and the page to restore. */
    @JvmField val selectedTabPosition = E_2<Int>()
    @JvmField val selectedPage = E_2<Int>()

    /** One-off requests to the screen: a menu action, or a page to switch to. */
    @JvmField val menuEvent = E_2<Any?>()
    @JvmField val pageEvent = E_2<Int>()

    /** Whether the message opened from a push has already been shown. */
    @JvmField var messageShown = false

    private var regionId: String? = null

    /** Reads the Popinfo messages again and publishes the new cursor. */
    fun loadMessages(context: Context) {
        // The sync is handed this view model and the context, and is launched in viewModelScope.
        viewModelScope.launch { PopinfoMessageSyncCoroutine(this@NotificationTabViewModel, context, 0).invoke() }
    }

    fun updateMessages(cursor: Cursor?) {
        messageCursor.value = cursor
    }

    /**
     * Loads the information list of [regionId] from the server. Unless [force], a list already
     * loaded for the same region is kept.
     */
    fun loadInformation(regionId: String, force: Boolean) {
        // The load is skipped only when it is not forced, the region matches and a list already
        // exists. For example, a second call for the same region with force false returns here. A
        // different region, or no list yet, loads.
        if (!force && regionId == this.regionId && informationList.value != null) {
            return
        }
        // The region is recorded before the load starts, so refresh retries it even when this load
        // fails.
        this.regionId = regionId
        viewModelScope.launch {
            loading.value = true
            try {
                val response = withContext(Dispatchers.IO) { InformationApi.getInformationSummary(regionId) }
                // Any status below 400 replaces the list, and a null body or a null response gives
                // an empty list. Error statuses keep the old list.
                if (response.code() < 400) {
                    informationList.value = response.body()?.response?.toList() ?: emptyList()
                }
            } catch (e: Exception) {
                // Offline ("E_001") or a failed call: the list stays as it was.
            } finally {
                // Reset in finally, so a thrown call never leaves the progress view showing.
                loading.value = false
            }
        }
    }

    /** Reloads both sources after a change of read states. */
    fun refresh(context: Context) {
        loadMessages(context)
        // Before any loadInformation call there is no region, so only the messages reload.
        regionId?.let { loadInformation(it, true) }
    }

    fun setUnreadCount(sourceType: NotificationSourceType, count: Int) {
        // Adds or replaces a single entry. For example, {FANSHIP=3} plus (INFORMATION, 2) gives
        // {FANSHIP=3, INFORMATION=2}. A null current value is treated as an empty map.
        unreadCounts.value = (unreadCounts.value ?: emptyMap()) + (sourceType to count)
        if (sourceType == NotificationSourceType.FANSHIP) {
            messageCountEvent.value = count
        }
    }
}

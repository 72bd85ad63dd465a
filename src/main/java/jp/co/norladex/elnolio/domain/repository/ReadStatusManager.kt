/*
 * Persists the set of read notice ids as strings in a preferences DataStore and mirrors it in a
 * StateFlow that starts collecting at construction. Marking adds to the stored set inside a
 * DataStore edit. The count methods compare summary ids with either the flow's current snapshot or
 * a fresh read of the store.
 */
package jp.co.norladex.elnolio.domain.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import jp.co.norladex.elnolio.domain.repository.entity.InformationSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Which information (notice) ids the user has read, kept as decimal strings in the
 * "information_read_status" preferences DataStore (ReadStatusManagerKt.getDataStore).
 */
class ReadStatusManager(context: Context) {

    /**
     * Built on the application context so the store is not tied to a shorter-lived Context.
     */
    private val dataStore: DataStore<Preferences> =
        ReadStatusManagerKt.getDataStore(context.applicationContext)

    /**
     * SupervisorJob keeps a failed child from cancelling the scope; readIds is collected here on
     * the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The read ids as decimal strings; empty until the store has been read. */
    @JvmField
    val readIds: StateFlow<Set<String>> = dataStore.data
        .map { preferences -> preferences[READ_IDS] ?: emptySet() }
        .stateIn(scope, SharingStarted.Eagerly, emptySet())

    /**
     * Adds the id's decimal string to the stored set in one atomic edit. Marking an id twice
     * leaves the set unchanged: {"3"} plus 3 stays {"3"}.
     */
    suspend fun markAsRead(id: Int) {
        dataStore.edit { preferences ->
            preferences[READ_IDS] = (preferences[READ_IDS] ?: emptySet()) + id.toString()
        }
    }

    /**
     * Adds all ids in one edit, so observers see a single update. An empty list rewrites the same
     * set.
     */
    suspend fun markAllAsRead(ids: List<Int>) {
        dataStore.edit { preferences ->
            preferences[READ_IDS] = (preferences[READ_IDS] ?: emptySet()) + ids.map { it.toString() }
        }
    }

    /** How many of the given information summaries are not read yet. */
    fun countUnread(list: List<*>): Int {
        // Snapshot of the flow. Before the first read completes it is empty, so every summary
        // counts as unread.
        val read = readIds.value
        // Items that are not InformationSummary are skipped. For example, ids 1, 2 and 5 with read
        // {"2"} give 2.
        return list.count { item -> item is InformationSummary && item.id.toString() !in read }
    }

    /** Like [countUnread], but reads the stored ids first, so it is right before [readIds] has loaded. */
    suspend fun countUnreadStored(list: List<*>): Int {
        // first() suspends until the store yields its current preferences, then reads the set
        // once.
        val read = dataStore.data.first()[READ_IDS] ?: emptySet()
        return list.count { item -> item is InformationSummary && item.id.toString() !in read }
    }

    private companion object {
        /**
         * Stored under "read_ids"; a different key name would not find ids already stored.
         */
        val READ_IDS = stringSetPreferencesKey("read_ids")
    }
}

/*
 * Stores times under numeric keys, and finds, adds or removes entries by comparing those times
 * with a given moment. Each read takes a single snapshot of the store's data flow.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The ticket-use notifications that are shown, kept in a Preferences DataStore: each key is the
 * decimal notification id, each value the time (epoch ms) after which the notification is stale.
 */
class PreferenceRepository(private val dataStore: DataStore<Preferences>) {

    /** Where the store is written. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Ids of the notifications whose time is at or before [time]. */
    suspend fun getIdsNotAfter(time: Long): List<Int> =
        dataStore.data.first().asMap().mapNotNull { (key, value) ->
            val at = when (value) {
                is Number -> value.toLong()
                is String -> value.toLongOrNull()
                else -> null
            }
            // Values may be numbers or numeric strings; other types, unparsable values and
            // non-numeric key names are skipped. With entries 7→1000 and 8→2000 and a time of
            // 1500, only 7 is returned.
            if (at != null && at <= time) key.name.toIntOrNull() else null
        }

    /** Keeps notification [id] with the time [at] (epoch ms) after which it is stale. */
    suspend fun putNotified(id: Int, at: Long) {
        // The time is written as a string, which getIdsNotAfter parses back. Writing the same id
        // again replaces its time.
        dataStore.edit { preferences -> preferences[stringPreferencesKey(id.toString())] = at.toString() }
    }

    /**
     * The same, from the main thread of a Java caller (TicketUseNotice): written on [dispatcher]
     * without waiting.
     */
    fun rememberNotified(id: Int, at: Long) {
        CoroutineScope(dispatcher).launch { putNotified(id, at) }
    }

    /** Removes the given ids from the store. */
    suspend fun deleteNotified(ids: List<Int>) {
        // All removals happen in a single edit, so they are written together; ids that are not in
        // the store change nothing.
        dataStore.edit { preferences -> ids.forEach { id -> preferences.remove(stringPreferencesKey(id.toString())) } }
    }
}

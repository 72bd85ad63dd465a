/*
 * Validates the stored access token off the main thread, and clears the local session only when
 * the server explicitly refuses it.
 */
package app.network

import android.content.Context
import app.web.bridge.ElnolioUiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the stored session in step with the server after its tokens were refreshed. */
object SessionRefresher {
    /**
     * Checks the stored (just refreshed) access token with the server. When the server refuses it
     * (400 or 401) the local session is cleared; a failed request (offline, server error) leaves it
     * as it is.
     */
    suspend fun refresh(context: Context) {
        // runCatching turns any thrown exception into null, which ends the call here before the
        // status code is read.
        val response = runCatching { withContext(Dispatchers.IO) { validateStoredToken(context) } }.getOrNull() ?: return
        if (response.code() == 400 || response.code() == 401) {
            ElnolioUiUtils.clearSession(context)
        }
    }
}

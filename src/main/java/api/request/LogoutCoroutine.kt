/*
 * Runs one of two session tasks as a coroutine body, chosen by kind: zero logs out with the stored
 * access token, and any other value refreshes tokens. Logout reads the token from private
 * preferences, calls logoutSession on the IO dispatcher and only inspects the result. Refresh
 * calls refreshTokens and, on a true SuccessState, passes the application context to
 * SessionRefresher.
 */
package api.request

import android.content.Context
import app.network.SessionRefresher
import app.web.bridge.PrefKey
import app.web.bridge.SuccessState
import app.webview.WebUtils
import jp.co.norladex.elnolio.domain.repository.Logout
import jp.co.norladex.elnolio.domain.repository.LogoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.Objects

class LogoutCoroutine(
    private val context: Context,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope and delegates, so an instance can be launched where a suspend scope lambda
     * is expected.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (kind) {
            0 -> logout()
            else -> refresh()
        }
    }

    private suspend fun logout() {
        val preferences = context.applicationContext.getSharedPreferences(
            "elnolioData",
            Context.MODE_PRIVATE
        )
        val token = preferences.getString(PrefKey.ACCESS_TOKEN.name, "")
        // runCatching turns any thrown error into a failure value, so logout never throws to its
        // caller.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                logoutSession(token.orEmpty())
            }
        }
        // The outcome is only inspected; nothing is done with it.
        result.fold(
            onSuccess = { response: Response<LogoutData> ->
                response.code()
                val logout: Logout? = response.body()?.response
                val body: ResponseBody? = response.errorBody()
                Objects.toString(logout)
                Objects.toString(body)
            },
            onFailure = { it.toString() }
        )
    }

    private suspend fun refresh() {
        val applicationContext = context.applicationContext
        val outcome = runCatching {
            WebUtils(7).refreshTokens(applicationContext)
        }
        // A thrown error or a non-SuccessState result ends refresh silently.
        val result = outcome.getOrNull() as? SuccessState ?: return
        result.value.let { refreshed ->
            if (refreshed == true) {
                SessionRefresher.refresh(applicationContext)
            }
        }
    }
}

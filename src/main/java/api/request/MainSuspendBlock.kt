/*
 * Logs the stored session out on the server and reports the outcome into the menu view model's
 * LiveData. run reads the access token, marks the LiveData InitialState, and calls logoutSession
 * on Dispatchers.IO. It then maps the HTTP code, with tokenError turning an error body into an
 * AuthenticationTokenError.
 */
package api.request

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.login.AuthenticationTokenError
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import util.postFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The member session request MainActivity launches from the drawer's login check
 * (CallbackDispatcher kind 1) in the menu view model's scope; Java passes it to launch as a
 * Function2. Kind 0 ends the member's session on the server (logout with the stored access
 * token) and posts the outcome into the view model's resultData, which MainResultObserver kind 3
 * turns into the guest menu: InitialState, then SuccessState(Pair(code, null)) below 400,
 * SuccessState(Pair(code, AuthenticationTokenError)) for a 400 or 401 with an error body, and
 * FailureState otherwise.
 */
class MainSuspendBlock(
    private val context: Any?,
    private val viewModel: Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    /**
     * The scope is not used; run's result or COROUTINE_SUSPENDED goes back to the launching
     * coroutine.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val result = (viewModel as MenuViewModel).resultData as MutableLiveData<Any?>
        val appContext = (context as Context).applicationContext
        val token = appContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
            .getString(PrefKey.ACCESS_TOKEN.name, "").orEmpty()
        // This uses setValue, so this and the later writes throw unless run is on the main thread;
        // withContext returns execution there after the IO call.
        result.value = InitialState
        val outcome = runCatching { withContext(Dispatchers.IO) { logoutSession(token) } }
        // A thrown error goes to postFailure and ends run before any code is read.
        val response = outcome.getOrElse {
            postFailure(it, result)
            return
        }
        val code = response.code()
        when {
            code < 400 -> result.value = SuccessState(Pair(code, null))
            code == 400 || code == 401 -> {
                val body = response.errorBody()?.string()
                // If a body is present but tokenError cannot read it, the result is
                // SuccessState(Pair(code, null)).
                result.value = if (body == null) FailureState(Exception("E_002"))
                else SuccessState(Pair(code, tokenError(body)))
            }
            else -> result.value = FailureState(Exception("E_002"))
        }
    }

    /** The first error of {"response":{"errors":[…]}}; missing fields are empty strings. */
    private fun tokenError(body: String): AuthenticationTokenError? = runCatching {
        // Example: {"response":{"errors":[]}} has no item at index 0, so null is returned. Text
        // that is not JSON, or lacks "response", throws inside runCatching and also gives null.
        val errors = JSONObject(body).getJSONObject("response").optJSONArray("errors")
        val item = errors?.optJSONObject(0) ?: return null
        AuthenticationTokenError(
            item.optString("wester_id", ""),
            item.optString("temp_token_id", ""),
            item.optString("error_code", ""),
            item.optString("error_message", "")
        )
    }.getOrNull()
}

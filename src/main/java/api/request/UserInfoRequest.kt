/*
 * Fetches member data for the drawer and reports it through a HomeViewModel LiveData. run reads
 * the access token and picks the request and target by kind. post then marks the target
 * InitialState, runs the call on Dispatchers.IO, maps the HTTP code and unwraps the envelope with
 * bodyOf. Results are written with setValue, so the block must run on the main thread.
 */
package api.request

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.campaign.HomeViewModel
import app.network.UserApi
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parser.ErrorParser
import retrofit2.Response
import util.postFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The drawer menu's member info requests of MainActivity, launched in the home view model's scope
 * (Java callers pass it to launch as a Function2):
 *  0  member info (UserInfoResponse) into the view model's userInfoResult (after a registration
 *     check, MainResultObserver kind 1)
 *  1  ICOCA number registration info (UserInfoIcoca) into registrationResult (menu "ICOCA",
 *     MainMenuAction)
 * Each result is InitialState first, then SuccessState(Pair(code, body)) below 400,
 * SuccessState(Pair(400, parsed error)) for a 400 with an error body, FailureState otherwise.
 */
class UserInfoFetcher(
    private val viewModel: Any?,
    private val context: Any?,
    private val userId: Any?,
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
        val model = viewModel as HomeViewModel
        val appContext = (context as Context).applicationContext
        val token = appContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
            .getString(PrefKey.ACCESS_TOKEN.name, "").orEmpty()
        // A null userId is sent as an empty string.
        val id = (userId as String?).orEmpty()
        // Any kind other than 0, not only 1, takes the registration branch.
        if (kind == 0) {
            post(model.userInfoResult) { UserApi.getUserInfoViaClient(token, id) }
        } else {
            post(model.registrationResult) { UserApi.getUserInfo(token, id) }
        }
    }

    private suspend fun <T> post(
        target: MutableLiveData<*>,
        request: () -> Response<T>
    ) {
        @Suppress("UNCHECKED_CAST")
        val liveData = target as MutableLiveData<Any?>
        liveData.value = InitialState
        val outcome = runCatching { withContext(Dispatchers.IO) { request() } }
        // A thrown error ends post after postFailure, so no code is mapped.
        val response = outcome.getOrElse {
            postFailure(it, liveData)
            return
        }
        val code = response.code()
        when {
            code < 400 -> liveData.value = SuccessState(Pair(code, bodyOf(response.body())))
            // A 400 without an error body falls through the elvis run block to
            // FailureState(E_002).
            code == 400 -> response.errorBody()?.string()?.let {
                liveData.value = SuccessState(Pair(code, ErrorParser.parse(it)))
            } ?: run { liveData.value = FailureState(Exception("E_002")) }
            // A 504 carries an exception without a message, unlike the E_002 that other codes of
            // 400 and above receive.
            code == 504 -> liveData.value = FailureState(Exception())
            else -> liveData.value = FailureState(Exception("E_002"))
        }
    }

    /** The response object inside the API's {"response": …} envelope. */
    private fun bodyOf(body: Any?): Any? = when (body) {
        is jp.co.norladex.elnolio.domain.repository.UserInfoResponseData -> body.getResponse()
        is jp.co.norladex.elnolio.domain.repository.UserInfoIcocaData -> body.getResponse()
        else -> body
    }
}

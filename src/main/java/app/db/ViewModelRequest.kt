/*
 * Runs one of two view-model requests as a coroutine block. It posts a loading state, makes the
 * call on the IO dispatcher, then maps the HTTP status or thrown exception to the final state.
 * Which request runs, and how owner, first and second are cast, depends on kind. A wrongly typed
 * argument fails with ClassCastException when the block runs.
 */
package app.db

import android.content.Context
import api.request.fetchCourseSummary
import api.request.callNetworkApi
import app.campaign.SummaryViewModel
import app.login.LoginViewModel
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponseData
import parser.ErrorParser
import retrofit2.Response
import common.ApiError
import common.ApiLoading
import common.ApiSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Request launched in a view model's scope; kind picks the request and fixes the argument types.
 * Kind 1: the model course summaries of prefecture [second] (a String) for the model course list,
 * posted to [SummaryViewModel.summaryState] as ApiLoading, then ApiSuccess(array of ModelSummary)
 * or ApiError (504 gives an error without message, any other status of 400 or more "E_002", no
 * network "E_001").
 * Kind 2: the log-in's follow-up after the token request answered 400 with a temporary token: POST
 * elnolio/users/init (callNetworkApi route 4) with the access token [first] (a String or null) and
 * the temporary token id [second], posted to [LoginViewModel.loadingState] as InitialState, then
 * SuccessState(Pair(code, AuthenticationTokenResponse or parsed error)) (AuthResultObserver kind 1)
 * or FailureState. Other kinds are not joined yet.
 */
class ViewModelRequest(
    private val owner: Any,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch: the continuation slot is unused (always null there). */
    constructor(owner: Any, first: Any?, second: Any?, continuation: Continuation<*>?, kind: Int) :
        this(owner, first, second, kind)

    /** Run as a launched coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 1 and 2 throws, which fails the launched coroutine.
        when (kind) {
            1 -> fetchSummaries()
            2 -> initializeUser()
            else -> throw UnsupportedOperationException("ViewModelRequest kind $kind is not joined yet")
        }
    }

    private suspend fun initializeUser() {
        val viewModel = owner as LoginViewModel
        val state = viewModel.loadingState
        // The loading state is set before the call, so the observer sees InitialState first.
        state.value = InitialState
        val result = runCatching {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO) {
                callNetworkApi(4, first as String?, second as String?) as Response<AuthenticationTokenResponseData>
            }
        }
        result.exceptionOrNull()?.let {
            // as ElnolioUiUtils.postError posts it
            state.value = FailureState(it)
            return
        }
        val response = result.getOrThrow()
        // Branches are tried in order. 200 gives SuccessState(Pair(200, the body's response)),
        // with null when there is no body. 504 gives a failure without a message. 400 and 401 are
        // successes whose second value is the parsed error body, or null without one. 403 or 500
        // end as E_002.
        state.value = when {
            response.code() < 400 -> SuccessState(Pair(response.code(), response.body()?.response))
            response.code() == 504 -> FailureState(Exception())
            response.code() == 400 || response.code() == 401 ->
                SuccessState(Pair(response.code(), response.errorBody()?.string()?.let { ErrorParser.parse(it) }))
            else -> FailureState(Exception("E_002"))
        }
    }

    private suspend fun fetchSummaries() {
        val viewModel = owner as SummaryViewModel
        val context = first as Context
        val prefectureId = second as String?
        viewModel.summaryState.value = ApiLoading
        // Any exception thrown by the call becomes an ApiError carrying that exception.
        val result = runCatching { withContext(Dispatchers.IO) { fetchCourseSummary(context, prefectureId) } }
        result.exceptionOrNull()?.let {
            viewModel.summaryState.value = ApiError(it)
            return
        }
        val response = result.getOrThrow()
        viewModel.summaryState.value = when {
            // 504 must be checked before the general 400-or-more test, or a gateway timeout would
            // report E_002. For example, 404 gives E_002, and 204 gives ApiSuccess(null) because
            // there is no body.
            response.code() == 504 -> ApiError(Exception())
            response.code() >= 400 -> ApiError(Exception("E_002"))
            else -> ApiSuccess(response.body()?.response)
        }
    }
}

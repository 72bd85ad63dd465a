/*
 * Runs session and region requests for a HomeViewModel as a coroutine block and writes each result
 * into a state holder. switchId 0 refreshes tokens through WebUtils and then fetches points into
 * sessionState, using the stored user and wester ids. Any other value fetches the selected region
 * into regionState. Each path first resets its state to InitialState and runs the request on
 * Dispatchers.IO inside runCatching. It then maps an exception, an HTTP error code or the raw body
 * into FailureState or SuccessState.
 */
package app.campaign

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.app.Application
import android.content.Context
import api.request.fetchPoints
import app.error.ApiErrorBody
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.SuccessState
import app.webview.WebUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.postFailure

class SessionRequest(private val viewModel: HomeViewModel, private val switchId: Int) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch: the continuation slot is unused (always null there). */
    constructor(viewModel: HomeViewModel, continuation: Continuation<*>?, switchId: Int) : this(viewModel, switchId)

    /** Run as a launched coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * 0 selects the session path; every other switchId selects the region path.
     */
    suspend fun run() = when (switchId) {
        0 -> fetchSession()
        else -> fetchRegion()
    }

    private suspend fun fetchSession() {

        viewModel.sessionState.value = InitialState

        // The token refresh must finish before points are fetched. A SuccessState holding an
        // ApiErrorBody becomes a FailureState with that body's message, and a FailureState is
        // published unchanged; either one ends the method. Any other SuccessState, or
        // InitialState, lets the fetch go ahead.
        when (val checkResult = WebUtils(7).refreshTokens(viewModel.getApplication())) {
            is SuccessState -> if (checkResult.value is ApiErrorBody) {
                viewModel.sessionState.value = FailureState(Exception(checkResult.value.message))
                return
            }
            is FailureState -> {
                viewModel.sessionState.value = checkResult
                return
            }
            InitialState -> {}
        }
        // A missing key yields the empty default, so absent ids reach fetchPoints as empty
        // strings.
        val userID = viewModel.getApplication<Application>().applicationContext.getSharedPreferences(
            "elnolioData", Context.MODE_PRIVATE
        ).getString(PrefKey.USER_ID.name, "")!!
        val westerId = viewModel.getApplication<Application>().applicationContext.getSharedPreferences(
            "elnolioData", Context.MODE_PRIVATE
        ).getString(PrefKey.WESTER_ID.name, "")!!

        val result = runCatching {
           withContext(Dispatchers.IO) { fetchPoints(viewModel, userID, westerId) }
        }
        result.exceptionOrNull()?.let { postFailure(it, viewModel.sessionState) }
        if (result.isSuccess) {
            when {
                // Status 401 gets its own "E_003" code here, unlike the region and area paths. For
                // example, 401 gives E_003, 504 gives an Exception with no message and 500 gives
                // E_002.
                result.getOrThrow().code() >= 400 -> {
                    if (result.getOrThrow().code() == 504) {
                        viewModel.sessionState.value = FailureState(Exception())
                    } else if (result.getOrThrow().code() == 401) {
                        viewModel.sessionState.value = FailureState(Exception("E_003"))
                    } else {
                        viewModel.sessionState.value = FailureState(Exception("E_002"))
                    }
                }
                else -> {
                    // The body is published as it is, with no cast, and may be null.
                    viewModel.sessionState.value = SuccessState(result.getOrThrow().body())
                }
            }
        }
    }

    private suspend fun fetchRegion() {

        viewModel.regionState.value = InitialState

        var regionIdSelected = viewModel.getApplication<Application>().applicationContext.getSharedPreferences(
            "elnolioData", Context.MODE_PRIVATE
        ).getString(PrefKey.REGION_ID_SELECTED.name, "")

        // no region stored yet: fall back to the default one
        if (regionIdSelected.isNullOrEmpty()) {
            regionIdSelected = "10"
        }
        val result = runCatching {
            // This is the same request AreaInfoRequest.fetchAreas makes, but with 1 in place of 0.
            // The cast stays inside runCatching, so a wrong result type is reported through
            // postFailure.
            withContext(Dispatchers.IO) { RegionRequestCoroutine(regionIdSelected, 1).run() as retrofit2.Response<*> }
        }
        result.exceptionOrNull()?.let { postFailure(it, viewModel.regionState) }
        if (result.isSuccess) {
            when {
                result.getOrThrow().code() >= 400 -> {
                    if (result.getOrThrow().code() == 504) {
                        viewModel.regionState.value = FailureState(Exception())
                    } else {
                        viewModel.regionState.value = FailureState(Exception("E_002"))
                    }
                }
                else -> {
                    // Any status below 400 is a success, and the raw body is stored without a
                    // cast.
                    viewModel.regionState.value = SuccessState(result.getOrThrow().body())
                }
            }
        }
    }
}

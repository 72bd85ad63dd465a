/*
 * Runs a route spot query on the IO dispatcher and maps the response into the view model's state
 * LiveData, its spots and its historyList. The steps match the station search: InitialState, then
 * the request, then FailureState or SuccessState. RouteSpotSyncCoroutine wraps syncRouteSpots as a
 * suspend lambda so that callers can launch it in a scope.
 */
package app.ui.schedule

import app.ticket.TicketRequestCoroutine
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncRouteSpots(
    viewModel: ScheduleSearchInputViewModel,
    query: String,
    invalidateCache: Boolean,
    history: String
) {
    val stateLiveData = viewModel.resultLiveData
    val historyList = viewModel.historyList

    stateLiveData.value = InitialState

    val result = runCatching {
        // Because of type erasure the cast checks only for retrofit2.Response. Any other type from
        // run() throws ClassCastException inside runCatching and ends as FailureState.
        withContext(Dispatchers.IO) { TicketRequestCoroutine(2, query, invalidateCache, history).run() as retrofit2.Response<jp.co.norladex.elnolio.domain.repository.RouteSpotData> }
    }

    if (result.isSuccess) {
        val resp = result.getOrThrow()
        // A 504 gives an exception without a message, and any other code of 400 or above gives
        // E_002.
        if (resp.code() >= 400) {
            if (resp.code() == 504) {
                stateLiveData.value = FailureState(Exception())
            } else {
                stateLiveData.value = FailureState(Exception("E_002"))
            }
        } else {
            val body = resp.body()
            // spots is read from the same body used for the refill below, so the published list
            // matches the stored one. With a null body, spots is null and the earlier lists are
            // kept.
            val spots = body?.response

            val respBody = resp.body()
            if (respBody != null) {
                val rs = respBody.response
                if (rs != null) {
                    viewModel.spots = rs
                    historyList.clear()
                    for (spot in rs) {
                        val pair = Pair(spot.category, spot.name)
                        historyList.add(pair)
                    }
                }
            }
            // Published once spots and historyList hold this result, which the observer lists.
            stateLiveData.value = SuccessState(spots)
        }
    }
    if (result.isFailure) {
        val ex = result.exceptionOrNull()
        ex?.let { stateLiveData.value = FailureState(it) }
    }
}

/**
 * The search input's launch of syncRouteSpots (ScheduleSearchQueryListener launches it in the view
 * model's scope). The continuation slot of the Java callers is unused.
 */
class RouteSpotSyncCoroutine(
    val viewModel: ScheduleSearchInputViewModel,
    val query: String,
    val invalidateCache: Boolean,
    val history: String,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the work runs in whatever scope launches this wrapper.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        syncRouteSpots(viewModel, query, invalidateCache, history)
    }
}

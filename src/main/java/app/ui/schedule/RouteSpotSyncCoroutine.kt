package app.ui.schedule

import app.ticket.TicketRequestCoroutine
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import common.postError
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
        // Any exception thrown by the request block, including on IO, ends up in result rather
        // than propagating.
        withContext(Dispatchers.IO, TicketRequestCoroutine(query, invalidateCache, history))
    }

    if (result.isSuccess) {
        val resp = result.getOrThrow()
        if (resp.code() >= 400) {
            // 504 yields a failure without a message, and any other status of 400 or more yields
            // E_002.
            if (resp.code() == 504) {
                stateLiveData.value = FailureState(Exception())
            } else {
                stateLiveData.value = FailureState(Exception("E_002"))
            }
        } else {
            val body = resp.body()
            val spots = body?.response
            // SuccessState is published before spots and historyList are updated, so an observer
            // reacting at once still reads the previous list.
            stateLiveData.value = SuccessState(spots)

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
        }
    }
    if (result.isFailure) {
        val ex = result.exceptionOrNull()
        ex?.let { postError(it, stateLiveData) }
    }
}

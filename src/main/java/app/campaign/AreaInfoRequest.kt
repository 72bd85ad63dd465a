/*
 * Fetches area data for an AreaViewModel as a coroutine block and publishes the outcome into one
 * of its state holders. The switchId chosen at construction picks the path: 0 loads area info for
 * the model's category into areaState, and any other value loads the region's areas into
 * prefectureState. Both paths have the same shape. Each resets its state to InitialState, reads
 * the selected region id from the "elnolioData" preferences and runs the request on
 * Dispatchers.IO. It then turns an exception or HTTP status into FailureState, or the body into
 * SuccessState.
 */
package app.campaign

import android.content.Context
import app.area.getAreaInfo
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.SuccessState
import jp.co.norladex.elnolio.domain.repository.AreaData
import jp.co.norladex.elnolio.domain.repository.entity.ResponseAreaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import util.postFailure

class AreaInfoRequest(
    private val viewModel: AreaViewModel,
    private val context: Context,
    private val switchId: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch: the continuation slot is unused (always null there). */
    constructor(viewModel: AreaViewModel, context: Context, continuation: Continuation<*>?, switchId: Int) :
        this(viewModel, context, switchId)

    /** Run as a launched coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Only 0 selects fetchAreaInfo; every other switchId, negatives included, goes to fetchAreas.
     */
    suspend fun run() = when (switchId) {
        0 -> fetchAreaInfo()
        else -> fetchAreas()
    }

    private suspend fun fetchAreaInfo() {

        // Reset before the request so that a result from an earlier run is not left in areaState
        // while this one is in flight.
        viewModel.areaState.value = InitialState

        var regionIdSelected = context.applicationContext.getSharedPreferences(
            "elnolioData", Context.MODE_PRIVATE
        ).getString(PrefKey.REGION_ID_SELECTED.name, "")

        // no region stored yet: fall back to the default one
        if (regionIdSelected.isNullOrEmpty()) {
            regionIdSelected = "10"
        }
        // runCatching captures any exception from the IO call, so a failed request ends in
        // postFailure instead of propagating out of the coroutine.
        val result = runCatching {
            withContext(Dispatchers.IO) { getAreaInfo(viewModel.category.id, regionIdSelected) }
        }
        result.exceptionOrNull()?.let { postFailure(it, viewModel.areaState) }
        if (result.isSuccess) {
            when {
                // Any status from 400 up is a failure: 504 gives an Exception with no message and
                // every other one carries "E_002". For example, 404 gives E_002, while 200 or 304
                // fall through to success.
                result.getOrThrow().code() >= 400 -> {
                    if (result.getOrThrow().code() == 504) {
                        viewModel.areaState.value = FailureState(Exception())
                    } else {
                        viewModel.areaState.value = FailureState(Exception("E_002"))
                    }
                }
                else -> {
                    // The body is cast to a nullable ResponseAreaInfo, so an empty body publishes
                    // SuccessState(null).
                    val response = result.getOrThrow().body() as ResponseAreaInfo?
                    viewModel.areaState.value = SuccessState(response?.getResponse()?.getAreaContents())
                }
            }
        }
    }

    private suspend fun fetchAreas() {

        viewModel.prefectureState.value = InitialState

        var regionIdSelected = context.applicationContext.getSharedPreferences(
            "elnolioData", Context.MODE_PRIVATE
        ).getString(PrefKey.REGION_ID_SELECTED.name, "")

        // no region stored yet: fall back to the default one
        if (regionIdSelected.isNullOrEmpty()) {
            regionIdSelected = "10"
        }
        val result = runCatching {
            // The cast is inside runCatching, so a result that is not a retrofit Response is
            // reported through postFailure like a network error.
            withContext(Dispatchers.IO) { RegionRequestCoroutine(regionIdSelected, 0).run() as retrofit2.Response<*> }
        }
        result.exceptionOrNull()?.let { postFailure(it, viewModel.prefectureState) }
        if (result.isSuccess) {
            when {
                result.getOrThrow().code() >= 400 -> {
                    if (result.getOrThrow().code() == 504) {
                        viewModel.prefectureState.value = FailureState(Exception())
                    } else {
                        viewModel.prefectureState.value = FailureState(Exception("E_002"))
                    }
                }
                else -> {
                    val response = result.getOrThrow().body() as AreaData?
                    viewModel.prefectureState.value = SuccessState(response?.getResponse())
                }
            }
        }
    }
}

/*
 * Loads one information record into a view model's event state, moving it from InitialState to a
 * success or a failure state. The fetch runs on the IO dispatcher inside runCatching, so thrown
 * errors and HTTP status outcomes are handled on separate paths.
 */
package app.home.information

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ArgsUtils

class InformationLoadCoroutine(
    private val viewModel: NotificationViewModel,
    private val informationId: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch: the continuation slot is unused (always null there). */
    constructor(viewModel: NotificationViewModel, informationId: Int, continuation: Continuation<*>?) :
        this(viewModel, informationId)

    /** Run as a launched coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        viewModel.event.value = InitialState
        val result = kotlin.runCatching {
            withContext(Dispatchers.IO) {
                InformationFetchCoroutine(informationId).fetch()
            }
        }
        result.getOrNull()?.let { response ->
            if (response.code() < 400) {
                response.body()?.response?.let {
                    viewModel.regionId = it.titleJa
                }
                viewModel.event.value = SuccessState(response.body()?.response)
            } else if (response.code() == 504) {
                viewModel.event.value = FailureState(Exception())
            } else {
                viewModel.event.value = FailureState(Exception("E_002"))
            }
        }

        result.exceptionOrNull()?.let {
            ArgsUtils.postFailure(it, viewModel.event)
        }
    }
}

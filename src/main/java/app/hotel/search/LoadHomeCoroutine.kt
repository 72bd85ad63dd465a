/*
 * Loads the travel home screen and publishes the outcome as view model state. A nonzero mode
 * resets the state to InitialState and runs a mode-0 instance inside coroutineScope. That instance
 * starts both fetches concurrently and pairs them into a TravelHomeUiState. The two HTTP codes
 * then choose SuccessState or FailureState, and any thrown exception also becomes a FailureState.
 */
package app.hotel.search

import kotlin.coroutines.Continuation
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

/**
 * Mode 0 fetches the travel home and area responses in parallel,
 * any other mode publishes the loading result to the view model state.
 */
class LoadHomeCoroutine(val viewModel: TravelHomeViewModel, val mode: Int) : suspend (CoroutineScope) -> Any {

	/** The form Java callers launch: the continuation slot is unused (always null there). */
	constructor(viewModel: TravelHomeViewModel, continuation: Continuation<*>?, mode: Int) : this(viewModel, mode)

	override suspend operator fun invoke(scope: CoroutineScope): Any {
		when (mode) {
			0 -> {
				val async: Deferred<Response<*>> =
					scope.async(Dispatchers.IO) {
						FetchTravelHomeCoroutine(viewModel, 1).invoke()
					}

				val async2: Deferred<Response<*>> =
					scope.async(Dispatchers.IO) {
						FetchTravelHomeCoroutine(viewModel, 0).invoke()
					}
				// Both requests are already running, so awaiting in order only collects them; a
				// failure in either cancels the scope and rethrows into runCatching below.
				val homeResponse = async.await()
				val areaResponse = async2.await()
				return TravelHomeUiState(
					homeResponse,
					areaResponse
				)
			}
			else -> {
				val state = viewModel.state
				state.value = InitialState
				val runCatching: Result<TravelHomeUiState> =
					runCatching {
						coroutineScope { LoadHomeCoroutine(viewModel, 0)(this) } as TravelHomeUiState
					}
				runCatching.onSuccess { response: TravelHomeUiState ->
					val code: Int = response.homeResponse.code()
					val code2: Int = response.areaResponse.code()
					// For example, codes 200 and 404 miss success, and since neither is 504 the
					// failure carries E_002; any 504 yields an exception without a message.
					if (code < 400 && code2 < 400) {
						state.value = SuccessState(response)
					} else if (code != 504 && code2 != 504) {
						state.value = FailureState(Exception("E_002"))
					} else {
						state.value = FailureState(Exception())
					}
				}
				runCatching.exceptionOrNull()?.let {
					state.value = FailureState(it)
				}
				return Unit
			}
		}
	}
}

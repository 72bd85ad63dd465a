/*
 * Fetches the stations around a coordinate on the IO dispatcher and turns the response into the
 * view model's state LiveData and its nearbyNodes and spotList. syncNodes always publishes
 * InitialState first and then one FailureState or SuccessState. staring launches it in
 * viewModelScope, so the LiveData values are set on the main dispatcher while only the network
 * work runs on IO.
 */
package app.ui.schedule

import android.content.Context
import android.net.ConnectivityManager
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import util.ArgsUtils.createService
import util.ArgsUtils.getSystemService as systemService
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.IApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Loads the nodes around the given position and publishes the resulting state.
suspend fun syncNodes(viewModel: CurrentLocationViewModel, latitude: Double, longitude: Double) {
    val stateLiveData = viewModel.resultLiveData
    val categories = viewModel.spotList

    stateLiveData.value = InitialState

    // runCatching turns any exception from the IO block, such as a failed execute or the E_001
    // exception, into a failure result that is handled at the end.
    val result = runCatching {
        withContext(Dispatchers.IO) {
            val svc = systemService(
                Application.threadPool,
                Context.CONNECTIVITY_SERVICE,
                "null cannot be cast to non-null type android.net.ConnectivityManager"
            ) as ConnectivityManager
            val active = svc.activeNetwork
            val caps = svc.getNetworkCapabilities(active)
            // With no active network, activeNetwork is null and so are its capabilities, so no
            // request is made and the E_001 exception is thrown.
            if (caps != null) {
                val clientManager = jp.co.norladex.elnolio.domain.repository.ApiClientManager.Companion
                val service = createService(clientManager, IApiService::class.java) as IApiService
                val call = service.getStationsAround(latitude, longitude)
                call.execute()
            } else {
                throw Exception("E_001")
            }
        }
    }

    if (result.isSuccess) {
        val resp = result.getOrThrow()
        // Status codes of 400 and above fail, and only 504 gets an exception without a message.
        // For example, 404 gives FailureState with E_002, while 200 goes on to the body.
        if (resp.code() >= 400) {
            if (resp.code() == 504) {
                stateLiveData.value = FailureState(Exception())
            } else {
                stateLiveData.value = FailureState(Exception("E_002"))
            }
        } else {
            val body = resp.body()
            if (body != null) {
                val nearby = body.response
                // nearbyNodes and spotList are replaced only when the response list is non-null,
                // and spotList gets one (type, name) pair per node. A null body or list leaves the
                // earlier values in place and still publishes SuccessState(null).
                if (nearby != null) {
                    viewModel.nearbyNodes = nearby
                    categories.clear()
                    for (node in nearby) {
                        val pair = Pair(node.type, node.name)
                        categories.add(pair)
                    }
                }
            }
            stateLiveData.value = SuccessState(resp.body()?.response)
        }
    }
    if (result.isFailure) {
        val ex = result.exceptionOrNull()
        ex?.let { stateLiveData.value = FailureState(it) }
    }
}

/** Starts the around-spot search for the position (syncNodes) in the view model's scope. */
fun CurrentLocationViewModel.staring(latitude: Double, longitude: Double) {
    viewModelScope.launch { syncNodes(this@staring, latitude, longitude) }
}

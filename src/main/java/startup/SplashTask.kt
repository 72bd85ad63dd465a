/*
 * Runs the client-config fetch as a blocking Retrofit call inside withContext(Dispatchers.IO) and
 * maps the outcome onto clientResult. Every write to that state happens outside withContext, on
 * the dispatcher the task was launched on. LiveData's value setter requires that to be the main
 * thread.
 */
package startup

import android.content.Context
import android.net.ConnectivityManager
import app.elnolio.sync.SplashViewModel
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.SuccessState
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.RetrofitClientManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The splash screen's client-config request (launched with kind 9 once the installed version is
 * up to date): reads config/const_mobile.json from the config host and posts the outcome to the
 * view model's clientResult, which the splash observer turns into the stored CLIENT_ID. InitialState
 * is posted first; then SuccessState(Client) for a reply below 400, FailureState(Exception()) for
 * 504, FailureState(Exception("E_002")) for any other error status, and FailureState(error) when the
 * request throws (Exception("E_001") when there is no active network).
 */
class SplashTask(
        private val viewModel: SplashViewModel,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.clientResult
        // Posted before the request starts, so observers see a fresh InitialState even when a
        // previous result is still held.
        state.value = InitialState
        runCatching {
            withContext(Dispatchers.IO) {
                val context = viewModel.context()
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // No active network gives null capabilities. The throw lands in runCatching and so
                // reaches onFailure as E_001 without any request being made.
                manager.getNetworkCapabilities(manager.activeNetwork) ?: throw Exception("E_001")
                // execute() waits for the whole reply on the current thread, which is why it sits
                // inside the IO context.
                RetrofitClientManager.getRetrofit(CONFIG_HOST)
                        .create(IApiService::class.java)
                        .getClientConfig()
                        .execute()
            }
        }.onSuccess { response ->
            state.value = when {
                // Any code below 400 counts as success. Retrofit's body() is null for non-2xx
                // codes, so a 3xx reply posts SuccessState(null).
                response.code() < 400 -> SuccessState(response.body())
                // 504 is singled out with a message-less exception; every other code from 400 up,
                // such as 500, carries E_002.
                response.code() == 504 -> FailureState(Exception())
                else -> FailureState(Exception("E_002"))
            }
        }.onFailure {
            // Exceptions from the network check, from building the client and from execute() all
            // arrive here.
            util.postFailure(it, state)
        }
    }

    private companion object {
        /** The host of config/const_mobile.json (the same one the start-up warm-up reads). */
        const val CONFIG_HOST = "https://api.example/"
    }
}

/*
 * Checks reachability on the IO dispatcher with a 20-second limit: it fails fast when the device
 * has no active network, and otherwise performs a blocking client-config request whose response is
 * discarded by warmUp.
 */
package app.startup

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.RetrofitClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.Response
import java.util.concurrent.TimeUnit

internal object NetworkWarmUp {

    /**
     * Suspend predicate that is true only above zero, so 3 gives true while 0 and -1 give false.
     */
    val isPositive: suspend (Int) -> Boolean = { it > 0 }

    suspend fun warmUp() {
        // 20 seconds is 20000 ms; if it runs longer, withTimeout throws
        // TimeoutCancellationException to the caller.
        withTimeout(TimeUnit.SECONDS.toMillis(20L)) {
            runBackgroundTask()
        }
    }

    private suspend fun runBackgroundTask() {
        withContext(Dispatchers.IO) {
            checkNetwork()
        }
    }

    // Fails with E_001 when there is no active network, otherwise requests the client config.
    @Throws(Exception::class)
    private fun checkNetwork(): Response<*> {
        val cm = Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when activeNetwork is null, which turns into the
        // E_001 exception.
        cm.getNetworkCapabilities(cm.activeNetwork)
            ?: throw Exception("E_001")

        // execute() is the synchronous Retrofit call, so it must stay inside the IO context.
        return RetrofitClientManager.getRetrofit("https://api.example/")
            .create(IApiService::class.java)
            .getClientConfig()
            .execute()
    }
}

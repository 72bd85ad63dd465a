/*
 * Performs one blocking Retrofit call with a token, but refuses to start when the device has no
 * active network. switchId 0 fetches recommendations, and any other value fetches the campaign.
 */
package app.campaign

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import retrofit2.Response

class BearerRequest(private val token: String, private val placeName: String, private val switchId: Int) {

    suspend fun run(): Response<*> {
        val connectivityManager =
            Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A null capabilities result for the active network counts as offline and throws
        // Exception("E_001") before any request is built.
        val isConnected =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null
        if (!isConnected) {
            throw Exception("E_001")
        }
        return when (switchId) {
            // Only this path prefixes the token with "Bearer "; the other path passes it raw, with
            // null as the middle argument.
            0 -> ApiClientManager.getRetrofit().create(IApiService::class.java)
                .getRecommendations("Bearer $token", placeName).execute()
            else -> ApiClientManager.getRetrofit().create(IApiService::class.java)
                .getNtaCampaign(token, null, placeName).execute()
        }
    }
}

/*
 * Sends a request to delete a favorite of the given type and id with one blocking Retrofit call,
 * throwing E_001 first when no network is active.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.FavoriteDeleteData
import jp.co.norladex.elnolio.domain.repository.IApiService
import retrofit2.Response

object FavoriteApi {
    fun deleteFavorite(accessToken: String, type: String?, id: String?): Response<FavoriteDeleteData> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        // The Bearer prefix is added here, so callers pass the bare token; execute() blocks, so
        // this must run off the main thread.
        return ApiClientManager.getRetrofit().create(IApiService::class.java)
            .deleteFavorite("Bearer $accessToken", type, id)
            .execute()
    }
}

/*
 * Fetches the region list with one blocking call after checking for an active network; @JvmStatic
 * exposes getRegions as a static method to Java callers.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.entity.RegionsList
import retrofit2.Response

object RegionsApi {
    @JvmStatic
    fun  getRegions(): Response<RegionsList> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        val retrofit = ApiClientManager.getRetrofit()
        val service = retrofit.create(IApiService::class.java)
        // Transport failures surface as an IOException from execute(), while HTTP errors come back
        // inside the returned Response.
        return service.getRegions().execute()
    }
}

/*
 * Requests the information summary for one region synchronously, after an active-network check
 * that throws E_001 when none exists.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.entity.InformationSummaryData
import retrofit2.Response

object InformationApi {
    fun getInformationSummary(regionId: String): Response<InformationSummaryData> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        val retrofit = ApiClientManager.getRetrofit()
        val service = retrofit.create(IApiService::class.java)
        // Every request sends the fixed second argument "front"; execute() returns the Response
        // even for HTTP error codes, so callers must check isSuccessful themselves.
        return service.getInformationSummary(regionId, "front").execute()
    }
}

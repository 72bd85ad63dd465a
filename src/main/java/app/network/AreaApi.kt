/*
 * Fetches area information for a prefecture and region with one blocking Retrofit call. It first
 * confirms that a network is active, then attaches a Popinfo ID and the fixed value "app". Because
 * the class is abstract with a companion object, callers use AreaApi.getAreaInfo without an
 * instance.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.entity.ResponseAreaInfo
import jp.quavalor.popinfo.sdk.Popinfo
import app.webview.WebUtils
import retrofit2.Response

abstract class AreaApi {
    companion object {
        fun getAreaInfo(prefectureId: String, regionId: String): Response<ResponseAreaInfo> {
            val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager)
            // With no active network, getNetworkCapabilities yields null, so this throws E_001
            // before the Popinfo ID is read or any request is made.
            cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

            val popinfoId = Popinfo.getPopinfoId(WebUtils.application)

            return ApiClientManager.getRetrofit().create(IApiService::class.java)
                .getAreaInfo(prefectureId, regionId, popinfoId, "app")
                .execute()
        }
    }
}

/*
 * Makes a blocking area-info request for one prefecture and region, but only after confirming the
 * device has an active network, so it must run off the main thread.
 */
package app.area

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.entity.ResponseAreaInfo
import jp.quavalor.popinfo.sdk.Popinfo
import retrofit2.Response

/**
 * Fetches the area information of [prefectureId] ("0" for the travel tab) in [regionId], with the
 * device's Popinfo id, as the app (not the web) asks for it. Throws Exception("E_001") when
 * offline; otherwise returns the response of any HTTP status (callers check code()). Blocks the
 * calling thread.
 */
fun getAreaInfo(prefectureId: String, regionId: String): Response<ResponseAreaInfo> {
    val context: Context = Application.context
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, or none whose capabilities are known, this gives null and E_001 is
    // thrown before any request is built; only the null check is made, so the capabilities are not
    // inspected further.
    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: throw Exception("E_001")
    val popinfoId: String? = Popinfo.getPopinfoId(context)
    // A new service proxy is created on every call, and execute() runs the request synchronously;
    // IO failures from execute() reach the caller as exceptions.
    return ApiClientManager.getRetrofit().create(IApiService::class.java)
        .getAreaInfo(prefectureId, regionId, popinfoId, "app")
        .execute()
}

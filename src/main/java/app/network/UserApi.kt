/*
 * Makes user-related requests, each guarded by an active-network check that throws E_001. The
 * Retrofit client comes from three different sources: ApiClientManager.getRetrofit for user info,
 * ApiClientManager.fetchUserInfo for the delegated variant, and
 * RetrofitClientManager.createDefaultRetrofit for token validation. Callers block until the
 * response arrives.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.RetrofitClientManager
import jp.co.norladex.elnolio.domain.repository.UserInfoIcocaData
import jp.co.norladex.elnolio.domain.repository.UserInfoResponseData
import jp.co.norladex.elnolio.domain.repository.ValidateResponseData
import retrofit2.Response

object UserApi {
    fun getUserInfo(accessToken: String, userId: String): Response<UserInfoIcocaData> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        // Adds the Bearer prefix itself, so callers pass the raw token.
        return ApiClientManager.getRetrofit().create(IApiService::class.java)
            .getUserInfoIcoca("Bearer $accessToken", userId)
            .execute()
    }

    fun getUserInfoViaClient(accessToken: String, userId: String): Response<UserInfoResponseData> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        // Passes the token on without a Bearer prefix, leaving the header to fetchUserInfo, whose
        // response type differs from getUserInfo's.
        return ApiClientManager.fetchUserInfo(accessToken, userId)
    }

    @JvmStatic
    fun validateToken(accessToken: String?): Response<ValidateResponseData> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        // Uses a default client instead of ApiClientManager's; @JvmStatic lets Java code call
        // UserApi.validateToken statically.
        return RetrofitClientManager.createDefaultRetrofit()
            .create(IApiService::class.java)
            .validateAuthToken("Bearer $accessToken")
            .execute()
    }
}

/*
 * Offers four endpoints as plain synchronous functions. Each one builds a fresh Retrofit service
 * through service(), which checks connectivity first, then calls the endpoint and returns the raw
 * Response without mapping its code.
 */
package api.request

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponseData
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.LoginUrlResponseData
import jp.co.norladex.elnolio.domain.repository.UserInfoResponseData
import jp.co.norladex.elnolio.domain.repository.entity.RecommendPopsData
import retrofit2.Response

/**
 * The blocking requests of app.db.ApiCallCoroutine (user info, recommend pops, authentication
 * token, login url). Like the app's other request helpers, each one throws Exception("E_001")
 * when there is no active network, and execute() blocks, so callers stay off the main thread.
 */
object ApiClient {

    private fun service(context: Context?): IApiService {
        // A null context falls back to Application.current, and only getLoginUrl passes a context
        // of its own. When both are null, or the active network has no capabilities, the E_001
        // exception is thrown before any service is built.
        val connectivityManager = (context ?: Application.current)
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork) == null) {
            throw Exception("E_001")
        }
        // A new service is created on every call; nothing is cached.
        return ApiClientManager.getRetrofit().create(IApiService::class.java)
    }

    /** The user's profile; the token gets the "Bearer " prefix. */
    fun getUserInfo(accessToken: String, userId: String): Response<UserInfoResponseData> =
        service(null).getUserInfo("Bearer $accessToken", userId).execute()

    /** The recommend pops of a prefecture; the token gets the "Bearer " prefix. */
    fun getRecommendPops(accessToken: String, prefecture: String): Response<RecommendPopsData> =
        service(null).getRecommendations("Bearer $accessToken", prefecture).execute()

    /** Exchanges the authorization code of the login page (with its state) for tokens. */
    fun getAuthenticationToken(
        authorizationCode: String,
        state: String,
        loginId: String
    ): Response<AuthenticationTokenResponseData> =
        service(null).requestAuthToken(authorizationCode, state, loginId, true, "app").execute()

    /** The login page url for a login id, in the given register mode ("app" or "web"). */
    fun getLoginUrl(context: Context, registerMode: String, loginId: String): Response<LoginUrlResponseData> =
        service(context).getLoginUrl(registerMode, loginId, true).execute()
}

/*
 * Both calls run synchronously on the calling thread and return Retrofit's Response, which also
 * carries non-2xx answers. Only transport failures or the offline check throw.
 */
package auth

import android.content.Context
import android.net.ConnectivityManager
import app.network.UserApi
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponseData
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.RetrofitClientManager
import jp.co.norladex.elnolio.domain.repository.ValidateResponseData
import jp.co.norladex.elnolio.domain.repository.entity.RefreshTokenRequest
import retrofit2.Response

/** The login-token requests of the web screens. Both block, so call them off the main thread. */
object AuthRequests {
    /** Asks the server whether the stored access token is still valid. */
    @JvmStatic
    fun checkToken(context: Context): Response<ValidateResponseData> {
        // A missing access token is sent as an empty string rather than skipping the request.
        val accessToken = context.applicationContext.getSharedPreferences("elnolioData", 0)
            .getString(PrefKey.ACCESS_TOKEN.name, "")
        return UserApi.validateToken(accessToken)
    }

    /** Trades the refresh token for a new token pair; throws Exception("E_001") when offline. */
    @JvmStatic
    fun refreshToken(refreshToken: String): Response<AuthenticationTokenResponseData> {
        val cm = Application.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The check only needs some active network; it does not test that the network reaches the
        // server.
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")
        // A new Retrofit client is built on every call, and execute() blocks until the response
        // arrives.
        return RetrofitClientManager.createDefaultRetrofit().create(IApiService::class.java)
            .refreshAuthToken(RefreshTokenRequest(refreshToken))
            .execute()
    }
}

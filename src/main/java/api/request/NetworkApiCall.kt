/*
 * Sends one of several network requests, chosen by an integer selector, and returns the result
 * untyped so callers cast it to the Response type they expect. Most selectors pass the token and
 * user id to UserApi or AreaApi helpers, with nulls turned into empty strings. Selector 4 first
 * checks connectivity through the system ConnectivityManager. It then runs a user-initialization
 * call synchronously on a service built by ApiClientManager. Because execute() blocks, the shown
 * callers invoke this on Dispatchers.IO.
 */
package api.request

import android.content.Context
import android.net.ConnectivityManager
import app.network.AreaApi
import app.network.UserApi
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponseData
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.entity.InitializationUser
import retrofit2.Response

/**
 * Any selector outside 0 through 5 takes the else branch; for example, UserInfoFetcher passes 0
 * and casts the result to Response<UserInfoIcocaData>.
 */
fun callNetworkApi(i: Int, token: String?, userId: String?): Any? {
    return when (i) {
        0 -> {
            UserApi.getUserInfo(token.orEmpty(), userId.orEmpty())
        }
        1 -> {
            UserApi.getUserInfoViaClient(token.orEmpty(), userId.orEmpty())
        }
        2 -> {
            AreaApi.getAreaInfo(token.orEmpty(), userId.orEmpty())
        }
        3 -> {
            UserApi.getUserInfo(token.orEmpty(), userId.orEmpty())
        }
        4 -> {
                val userEntity = InitializationUser(userId)
                val context = Application.instance.getSystemService(Context.CONNECTIVITY_SERVICE)
                                    as ConnectivityManager
                val currentNetwork =  context.activeNetwork
                // getNetworkCapabilities returns null when there is no active network.
                val caps = context.getNetworkCapabilities(currentNetwork)
                // No active network: fail before calling the API
                if(caps==null){
                    throw(java.lang.Exception("E_001"))
                }
                else{
                    val apiService = ApiClientManager.createService(IApiService::class.java)
                    // A null or empty token sends null instead of a bare "Bearer " prefix; for
                    // example, token "abc" becomes "Bearer abc".
                    val userToken = if (token.isNullOrEmpty()) null else "Bearer $token"
                    val call: Response<AuthenticationTokenResponseData> =
                        apiService.initializeUser(userToken, userEntity).execute()
                    return call
                }
        }
        5 -> {
            UserApi.getUserInfoViaClient(token.orEmpty(), userId.orEmpty())
        }
        else -> {
            UserApi.getUserInfo(token.orEmpty(), userId.orEmpty())
        }
    }
}

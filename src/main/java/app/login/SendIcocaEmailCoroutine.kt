/*
 * Sends an ICOCA number and email address to the user-update endpoint after a connectivity check
 * passes. The check and the request run in the same call, so the call fails before sending
 * anything when there is no network.
 */
package app.login

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.EmailResponseData
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.entity.IcocaModel
import retrofit2.Response
import util.ArgsUtils

suspend fun sendIcocaEmail(accessToken: String, clientId: String, sl: String, icocaNumber: String, userEmail: String): Response<EmailResponseData> {
    val mRequest = IcocaModel(sl, icocaNumber, userEmail)

    val connectivityManager = ArgsUtils.checkService(
        ArgsUtils.getService(Application.threadPool, Context.CONNECTIVITY_SERVICE, "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager, Context.CONNECTIVITY_SERVICE,
        "null cannot be cast to non-null type android.net.ConnectivityManager"
    ) as ConnectivityManager
    // Fails fast with E_001 when the active network reports no capabilities, before any service is
    // built.
    if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) == null) {
        throw Exception("E_001")
    }

    // A new service is created on every call; none is kept between calls.
    val mService: IApiService = ArgsUtils.createService(ApiClientManager::class.java, IApiService::class.java) as IApiService
    // execute() blocks the calling thread until the reply arrives, so this must run off the main
    // thread. An HTTP error status comes back as the returned Response, while a network failure
    // throws.
    return mService.updateUser("Bearer $accessToken", clientId, mRequest).execute()
}

/** The withContext block that runs [sendIcocaEmail] with its five arguments. */
class SendIcocaEmailCoroutine(
    private val accessToken: String?,
    private val clientId: String?,
    private val sl: String?,
    private val icocaNumber: String?,
    private val userEmail: String?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Response<EmailResponseData> {
    // The caller reads these from preferences and the view model, so each may be missing; a
    // missing one is sent as an empty string.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Response<EmailResponseData> =
        sendIcocaEmail(accessToken.orEmpty(), clientId.orEmpty(), sl.orEmpty(), icocaNumber.orEmpty(), userEmail.orEmpty())
}

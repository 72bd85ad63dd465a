/*
 * Holds top-level request helpers. Two of them read the stored access token from the "elnolioData"
 * preferences and pass it to UserApi.validateToken. Two others post membership or
 * one-time-password data through the shared ApiClientManager client, and one value is a no-op
 * suspending callback. Every request runs synchronously through execute(), so callers must use a
 * background thread or coroutine dispatcher.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.EmailResponseData
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.MembershipInfoResponseData
import jp.co.norladex.elnolio.domain.repository.ValidateResponseData
import jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation
import jp.co.norladex.elnolio.domain.repository.entity.OneTimePassword
import retrofit2.Response

/**
 * Reads the token from the private "elnolioData" preferences through the application context, so
 * every caller sees the same file. A missing token is passed on as "" rather than null.
 */
fun validateStoredToken(context: Context): Response<ValidateResponseData> {
    val prefs = context.applicationContext.getSharedPreferences(
        "elnolioData", Context.MODE_PRIVATE)
    // The network check happens inside UserApi.validateToken, so with no network this throws E_001
    // only after the preference read.
    return UserApi.validateToken(prefs.getString(PrefKey.ACCESS_TOKEN.name, ""))
}

/**
 * Does the same read as validateStoredToken but reaches the file through the activity's
 * application context, so both validate the same stored token.
 */
fun validateStoredTokenFromActivity(activity: MainActivity): Response<ValidateResponseData> {
    val prefs = activity.applicationContext.getSharedPreferences(
        "elnolioData", Context.MODE_PRIVATE)
    return UserApi.validateToken(prefs.getString(PrefKey.ACCESS_TOKEN.name, ""))
}

fun createMembership(info: MembershipInformation): Response<MembershipInfoResponseData> {
    val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager)
    // Throws E_001 when no network is active, so the membership information is never sent in that
    // case.
    cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

    return ApiClientManager.getRetrofit().create(IApiService::class.java)
        .createMembership(info)
        .execute()
}

fun verifyOneTimePassword(otp: OneTimePassword): Response<EmailResponseData> {
    val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager)
    cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

    // The OneTimePassword is passed to verifyMailTOTP as is; a server-side rejection comes back in
    // the Response rather than as an exception.
    return ApiClientManager.getRetrofit().create(IApiService::class.java)
        .verifyMailTOTP(otp)
        .execute()
}

// Suspending callback that ignores the received string.
val ignoreString: suspend (String) -> Unit = { }

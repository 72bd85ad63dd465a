/*
 * Wraps five single API calls that take their token from the caller rather than from preferences.
 * Every function gets the connectivity service and throws Exception("E_001") when there is no
 * active network. It then builds an IApiService through ArgsUtils.createService and runs the call
 * synchronously with execute(), returning the Retrofit Response. The functions share no state.
 */
package api.request

import android.net.ConnectivityManager

import util.ArgsUtils
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.AddressInformationData
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.LoginUrlResponseData
import jp.co.norladex.elnolio.domain.repository.LogoutData
import jp.co.norladex.elnolio.domain.repository.UsableAvailableResponseData
import jp.co.norladex.elnolio.domain.repository.WeekWeatherData

import retrofit2.Response

/**
 * The caller's token is sent with a "Bearer " prefix, so an empty token still produces "Bearer ".
 */
suspend fun checkOldUserUsable(
    accessToken: String
): Response<UsableAvailableResponseData> {
    val connectivityManager = ArgsUtils.requireService(ArgsUtils.getSystemService(Application.threadPool,"connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager"),"connectivity",
        "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
    // A null capabilities object is the only offline signal checked; a network that exists but
    // lacks internet access still goes on to the request.
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // No active network
    if (networkCapabilities == null) throw Exception("E_001")

    // A non-2xx status is returned inside the Response, so callers must check isSuccessful; only
    // transport failures throw.
    return (ArgsUtils.createService(
        ApiClientManager.Companion,
        IApiService::class.java
    ) as IApiService).checkOldUserUsable(
        "Bearer $accessToken"
    ).execute()
}

/**
 * The token is sent as a Bearer value to the logout call; nothing stored locally is cleared here.
 */
suspend fun logoutSession(
    token: String
): Response<LogoutData> {
    val connectivityManager = ArgsUtils.requireService(ArgsUtils.getSystemService(Application.threadPool,"connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager"),"connectivity",
        "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // No active network
    if (networkCapabilities == null) throw Exception("E_001")

    return (ArgsUtils.createService(
        ApiClientManager.Companion,
        IApiService::class.java
    ) as IApiService).logout(
        "Bearer $token"
    ).execute()
}

/**
 * Unlike the Bearer calls, the token is passed as a plain middle argument between the fixed "app"
 * and true.
 */
suspend fun fetchLoginUrl(
    accessToken: String
): Response<LoginUrlResponseData> {
    val connectivityManager = ArgsUtils.requireService(ArgsUtils.getSystemService(Application.threadPool,"connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager"),"connectivity",
        "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // No active network
    if (networkCapabilities == null) throw Exception("E_001")

    return (ArgsUtils.createService(
        ApiClientManager.Companion,
        IApiService::class.java
    ) as IApiService).getLoginUrl(
        "app",
        accessToken,
        true
    ).execute()
}

/**
 * The only argument is authToken, which is forwarded unchanged with no Bearer prefix; no postal
 * code is passed here.
 */
suspend fun fetchAddressByPostalCode(
    authToken: String
): Response<AddressInformationData> {
    val connectivityManager = ArgsUtils.requireService(ArgsUtils.getSystemService(Application.threadPool,"connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager"),"connectivity",
        "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // No active network
    if (networkCapabilities == null) throw Exception("E_001")

    return (ArgsUtils.createService(
        ApiClientManager.Companion,
        IApiService::class.java
    ) as IApiService).getAddressByPostalCode(
        authToken
    ).execute()
}

/**
 * The token goes to getWeather exactly as given, so any scheme prefix must already be part of it.
 */
suspend fun fetchWeather(
    token: String
): Response<WeekWeatherData> {
    val connectivityManager = ArgsUtils.getSystemService(Application.threadPool,"connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // No active network
    if (networkCapabilities == null) throw Exception("E_001")

    // execute() blocks the calling thread until the response arrives, so the caller's coroutine
    // dispatcher decides where this work runs.
    return (ArgsUtils.createService(
        ApiClientManager.Companion,
        IApiService::class.java
    ) as IApiService).getWeather(
        token
    ).execute()
}

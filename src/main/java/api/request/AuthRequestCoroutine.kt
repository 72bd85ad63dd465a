/*
 * Builds and runs single API calls through an IApiService obtained from ArgsUtils.createService
 * with ApiClientManager.Companion. Each of the three request functions first gets the connectivity
 * service and throws Exception("E_001") when there is no active network, then sends the request
 * and returns the Retrofit Response. The credit-card and points calls read the access token from
 * the "elnolioData" shared preferences and send it with a "Bearer " prefix. requestAuthToken sends
 * the credentials it is given instead. removePreferenceIds only edits the MutablePreferences it is
 * handed.
 */
package api.request

import android.content.Context
import android.net.ConnectivityManager
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.campaign.HomeViewModel
import app.preferences.PreferenceRepository
import util.ArgsUtils
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.AuthenticationTokenResponseData
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.LoginUrlResponseData
import jp.co.norladex.elnolio.domain.repository.PointData

import retrofit2.Response

/**
 * The token is read here, not passed in; both redirect URLs are forwarded unchanged and followed
 * by a fixed callback URL.
 */
suspend fun fetchCreditCardEditUrl(
    context: Context,
    thanksUrl: String,
    faultUrl: String
): Response<LoginUrlResponseData> {
    val sharedPrefs = context.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
    // When no token is stored, the default "" is returned, giving "Bearer " with nothing after it.
    val token = sharedPrefs.getString(PrefKey.ACCESS_TOKEN.name, "")
    val connectivityManager = ArgsUtils.requireService(ArgsUtils.getSystemService(Application.threadPool,"connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager"),"connectivity",
        "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
    // getNetworkCapabilities gives null when there is no active network, and that null is the only
    // offline check made before the request.
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // No active network
    if (networkCapabilities == null) throw Exception("E_001")

    // execute() sends the request synchronously on the calling thread; HTTP error statuses come
    // back inside the Response rather than as exceptions, while I/O failures throw.
    return (ArgsUtils.createService(
        ApiClientManager.Companion,
        IApiService::class.java
    ) as IApiService).getCreditCardEditUrl(
        "Bearer $token",
        thanksUrl,
        faultUrl,
        "https://app.travel-service.example/callback?isSP=true"
    ).execute()
}

suspend fun removePreferenceIds(
    preferences: MutablePreferences,
    ids: List<Int>,
    repo: PreferenceRepository
) {
    // Each id becomes a string key, so id 42 removes the entry stored under "42"; ids with no
    // stored entry change nothing.
    ids.forEach { id ->
        val key = stringPreferencesKey(id.toString())
        preferences.remove(key)
    }
}

suspend fun fetchPoints(
    vm: HomeViewModel,
    cardNumber: String,
    terminalId: String
): Response<PointData> {
    val sharedPrefs = vm.getApplication<android.app.Application>().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
    // The elvis fallback turns a missing token into "", so the request goes out with "Bearer " and
    // no token.
    val token = sharedPrefs.getString(PrefKey.ACCESS_TOKEN.name, "") ?: ""
    val connectivityManager = ArgsUtils.requireService(ArgsUtils.getSystemService(Application.threadPool,"connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager"),"connectivity",
        "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // No active network
    if (networkCapabilities == null) throw Exception("E_001")

    return (ArgsUtils.createService(
        ApiClientManager.Companion,
        IApiService::class.java
    ) as IApiService).getPoints(
        "Bearer $token",
        cardNumber,
        terminalId
    ).execute()
}

/**
 * No stored token is used here: username, password and loginId go straight to the service,
 * followed by the fixed values true and "app".
 */
suspend fun requestAuthToken(
    username: String,
    password: String,
    loginId: String
): Response<AuthenticationTokenResponseData> {
    val connectivityManager = ArgsUtils.requireService(ArgsUtils.getSystemService(Application.threadPool,"connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager"),"connectivity",
        "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // No active network
    if (networkCapabilities == null) throw Exception("E_001")

    return (ArgsUtils.createService(
        ApiClientManager.Companion,
        IApiService::class.java
    ) as IApiService).requestAuthToken(
        username,
        password,
        loginId,
        true,
        "app"
    ).execute()
}

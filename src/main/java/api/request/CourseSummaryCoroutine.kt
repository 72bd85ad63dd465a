/*
 * Fetches user info and model-course summaries for the current user. The two user-info functions
 * read the access token from the "elnolioData" shared preferences and hand it, together with a
 * second string, to UserApi.getUserInfoViaClient, so they differ only in the name of that second
 * parameter. fetchCourseSummary reads the stored selected region and falls back to "10" when it is
 * empty. It then checks for an active network and runs the service call synchronously.
 */
package api.request

import android.content.Context
import android.net.ConnectivityManager

import app.network.UserApi
import util.ArgsUtils
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.UserInfoResponseData
import jp.co.norladex.elnolio.domain.repository.entity.ModelCourseSummaryData

import retrofit2.Response

/**
 * The auth token comes from the "elnolioData" preferences, not from the caller, and is "" when
 * unset. courseSummary is passed through as the second value.
 */
suspend fun fetchUserInfoForContext(context: Context, courseSummary: String): Response<UserInfoResponseData> {
    val sharedPrefs = context.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
    val autoLoginToken = sharedPrefs.getString(PrefKey.ACCESS_TOKEN.name, "")
    return UserApi.getUserInfoViaClient(autoLoginToken.orEmpty(), courseSummary)
}

suspend fun fetchCourseSummary(
    context: Context,
    selectedRegionId: String?
): Response<ModelCourseSummaryData> {
    val sharedPrefs = context.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
    // With no stored region, getString yields "", so "10" is sent; a stored "23" is sent as "23".
    val storedRegionId = sharedPrefs.getString(PrefKey.REGION_ID_SELECTED.name, "") ?: ""
    // Fall back to the default region when none has been selected
    val regionId = if (storedRegionId.isEmpty()) "10" else storedRegionId
    val connectivityManager = ArgsUtils.getSystemService(Application.threadPool,"connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // No active network
    if (networkCapabilities == null) throw Exception("E_001")

    // The stored-or-default region goes first, and the caller's selectedRegionId, which may be
    // null, goes second.
    return (ArgsUtils.createService(
        ApiClientManager.Companion,
        IApiService::class.java
    ) as IApiService).getModelCourseSummary(
        regionId,
        selectedRegionId
    ).execute()
}

/**
 * Follows the same flow as fetchUserInfoForContext: the token parameter becomes the second
 * argument, while the first argument still comes from preferences.
 */
suspend fun fetchUserInfoForToken(context: Context, token: String): Response<UserInfoResponseData> {
    val sharedPrefs = context.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
    val autoLoginToken = sharedPrefs.getString(PrefKey.ACCESS_TOKEN.name, "")
    return UserApi.getUserInfoViaClient(autoLoginToken.orEmpty(), token)
}

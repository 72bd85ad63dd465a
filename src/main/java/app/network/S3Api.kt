/*
 * Downloads reference data through the Retrofit instance from S3ApiClientManager rather than the
 * ApiClientManager used elsewhere. The data covers areas, departures, directions, prefectures,
 * versions and a combined whitelist/blacklist object. Each method repeats the same two steps:
 * throw E_001 when no network is active, then make one blocking call and return the raw Response.
 * The class holds no state, so any instance works and the calls need no particular order, but all
 * must run off the main thread.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.S3ApiClientManager
import jp.co.norladex.elnolio.domain.repository.entity.ObjectArea
import jp.co.norladex.elnolio.domain.repository.entity.ObjectBlackListWhiteList
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDeparture
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDirection
import jp.co.norladex.elnolio.domain.repository.entity.ObjectPrefecture
import jp.co.norladex.elnolio.domain.repository.entity.Versions
import retrofit2.Response

class S3Api {
    fun getDataListArea(): Response<List<ObjectArea>> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        // getNetworkCapabilities returns null only when there is no active network, so that is the
        // one case this check rejects.
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        // A new service proxy is built on every call, using S3ApiClientManager's configuration
        // rather than ApiClientManager's.
        return S3ApiClientManager.getRetrofit()
            .create(IApiService::class.java)
            .getNtaAreas()
            .execute()
    }

    fun getDataListDeparture(): Response<List<ObjectDeparture>> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        return S3ApiClientManager.getRetrofit()
            .create(IApiService::class.java)
            .getNtaDepartures()
            .execute()
    }

    fun getDataListDirection(): Response<List<ObjectDirection>> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        return S3ApiClientManager.getRetrofit()
            .create(IApiService::class.java)
            .getNtaDirections()
            .execute()
    }

    /**
     * Returns a single Versions object rather than a list, unlike the neighbouring getters.
     */
    fun getVersions(): Response<Versions> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        return S3ApiClientManager.getRetrofit()
            .create(IApiService::class.java)
            .getVersions()
            .execute()
    }

    fun getDataListPrefecture(): Response<List<ObjectPrefecture>> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        return S3ApiClientManager.getRetrofit()
            .create(IApiService::class.java)
            .getNtaPrefectures()
            .execute()
    }

    /**
     * The whitelist and the blacklist arrive together in one ObjectBlackListWhiteList response.
     */
    fun getWhiteListBackList(): Response<ObjectBlackListWhiteList> {
        val cm = (Application.threadPool.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager)
        cm.getNetworkCapabilities(cm.activeNetwork) ?: throw Exception("E_001")

        return S3ApiClientManager.getRetrofit()
            .create(IApiService::class.java)
            .getWhitelistBlacklist()
            .execute()
    }
}

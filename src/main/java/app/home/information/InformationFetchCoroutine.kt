/*
 * Fetches one information record by id with a blocking Retrofit call. When the active network
 * reports no capabilities, it fails first with an E_001 exception.
 */
package app.home.information

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.entity.InformationData
import retrofit2.Call
import retrofit2.Response

class InformationFetchCoroutine(
    private val informationId: Int,
) {

    suspend fun fetch(): Response<InformationData> {
        val context = Application.instance
        // A null Application.instance makes this cast fail before the network check.
        val connectivityManager =
            context?.let {
                it.getSystemService(Context.CONNECTIVITY_SERVICE)
            } as ConnectivityManager

        val activeNetwork: Network? = connectivityManager.activeNetwork
        val nwCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)

        if (nwCapabilities == null) {
            throw Exception("E_001")
        } else {
            val iApiService: IApiService = ApiClientManager.getRetrofit()
                .create(IApiService::class.java)
            val call: Call<InformationData> = iApiService.getInformation(informationId)
            // execute() blocks and returns the response whatever its HTTP code. Only transport
            // errors throw, so status handling is left to the caller.
            return call.execute()
        }
    }
}

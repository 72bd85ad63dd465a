/*
 * Performs one of three region-keyed jobs chosen by mode and returns the result as Any?, so
 * callers must cast it. Mode 0 checks for an active network, then makes a blocking Retrofit
 * getAreas call and returns the raw Response. Mode 1 returns the information summary for the
 * region. Any other mode walks the values of a map, creates a marker file named from the region id
 * for each holder whose recorded id differs, and returns Unit.
 */
package app.campaign

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import java.io.IOException
import java.util.Objects
import app.network.InformationApi
import retrofit2.Response

class RegionRequestCoroutine(
    private val regionId: String,
    private val mode: Int,
) {

    suspend fun run(): Any? {
        when (mode) {
            0 -> {
                var response: Response<*>? = null
                val context = Application.instance
                val connectivityManager =
                    context?.let {
                        it.getSystemService(Context.CONNECTIVITY_SERVICE)
                    } as ConnectivityManager
                val activeNetwork: Network? = connectivityManager.activeNetwork
                val nwCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)

                // No capabilities for the active network means the request is never made and the
                // call fails with message E_001.
                if (nwCapabilities == null) {
                    throw java.lang.Exception("E_001")
                } else {
                    val iApiService: IApiService = ApiClientManager.getRetrofit()
                        .create(IApiService::class.java)
                    val call = iApiService.getAreas(regionId)
                    // execute() blocks the calling thread, so this must run off the main thread.
                    response = call.execute()
                }
                return response
            }

            1 -> {
                val summary = InformationApi.getInformationSummary(regionId)
                return summary
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val entries = (l5.c_2.a_3.b() as Map<*, *>).values as Iterable<B4.l_2>
                for (entry in entries) {
                    val details = l5.e_2(regionId)
                    // String forms are built but never logged
                    Objects.toString(details)
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val holder = entry.b
                    synchronized(holder) {
                        // Comparing and updating under the holder's lock means a region already
                        // recorded is skipped, so repeated calls with the same id create no
                        // further file.
                        if (!Objects.equals(holder.c, regionId)) {
                            val files = holder.a
                            val ownerId = holder.b
                            if (ownerId != null) {
                                try {
                                    files.g(ownerId, "aqs." + regionId).createNewFile()
                                } catch (e: IOException) {
                                    // A marker file that cannot be created is ignored
                                }
                            }
                            holder.c = regionId
                        }
                    }
                    l5.d_2.CRASHLYTICS.toString()
                }
                return Unit
            }
        }
    }

}

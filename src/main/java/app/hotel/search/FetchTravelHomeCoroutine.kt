/*
 * Produces one of the two HTTP responses the travel home screen needs, chosen by mode. Mode 0
 * looks up area info for the stored region, and any other mode fetches the travel home for this
 * device's Popinfo ID. LoadHomeCoroutine runs both modes on the IO dispatcher, because the second
 * path blocks on a synchronous Retrofit call.
 */
package app.hotel.search

import android.content.Context
import android.net.ConnectivityManager
import app.area.getAreaInfo
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.entity.ResponseTabiwaTravelHome
import jp.quavalor.popinfo.sdk.Popinfo
import retrofit2.Response

class FetchTravelHomeCoroutine(val viewModel: TravelHomeViewModel, private val mode: Int) {

	suspend operator fun invoke(): Response<*> {
		when (mode) {
			0 -> {
				val applicationContext: Context = viewModel.context.applicationContext
				// Preferences missing the key return the empty default, so both cases fall back to
				// the default region below.
				val storedRegionId: String? =
					applicationContext.getSharedPreferences("elnolioData", 0)
						.getString(
							PrefKey.REGION_ID_SELECTED.name,
							""
						)
				// Fall back to the default region when none has been selected
				val regionId: String = if (storedRegionId.isNullOrEmpty()) "10" else storedRegionId
				return getAreaInfo(
					viewModel.defaultTabId, regionId
				)
			}
			else -> {
				val tabiwaAppPopinfoId: String = Popinfo.getPopinfoId(viewModel.context)
				val systemService = Application.context.getSystemService("connectivity") as ConnectivityManager
				// A null from getNetworkCapabilities, including when there is no active network,
				// throws E_001 before any request is made.
				if (systemService.getNetworkCapabilities(systemService.activeNetwork) == null) {
					throw Exception("E_001")
				}
				// execute() blocks the calling thread, and an error status still returns a
				// Response; only transport failures throw.
				val response: Response<ResponseTabiwaTravelHome> = ApiClientManager.createService(IApiService::class.java)
					.getTabiwaTravelHome("app", tabiwaAppPopinfoId)
					.execute()
				return response
			}
		}
	}
}

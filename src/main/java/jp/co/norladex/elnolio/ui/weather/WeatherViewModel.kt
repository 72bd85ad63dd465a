/*
 * Fetches one area's week forecast and publishes each step in weekWeatherState for the detail
 * screen.
 */
package jp.co.norladex.elnolio.ui.weather

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.request.fetchWeather
import common.ApiError
import common.ApiLoading
import common.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The weather detail screen's week forecast: [load] posts ApiLoading, then ApiSuccess with the
 * WeekWeatherData of a reply below 400, ApiError(Exception()) for 504, ApiError(Exception("E_002"))
 * for any other error status, or ApiError with what the request threw ("E_001" with no network).
 */
class WeatherViewModel : ViewModel() {

    val weekWeatherState = MutableLiveData<Any?>()

    fun load(query: String) {
        // ApiLoading is set synchronously, so load must be called on the main thread.
        weekWeatherState.value = ApiLoading
        // viewModelScope runs on the main thread, so the value assignments below are allowed; only
        // the request moves to the IO dispatcher.
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { fetchWeather(query) } }
                .onSuccess { response ->
                    weekWeatherState.value = when {
                        // Any code under 400 counts as success, for example 200 or 304, and the
                        // body, possibly null, is passed on as is.
                        response.code() < 400 -> ApiSuccess(response.body())
                        response.code() == 504 -> ApiError(Exception())
                        else -> ApiError(Exception("E_002"))
                    }
                }
                .onFailure { weekWeatherState.value = ApiError(it) }
        }
    }
}

/*
 * Carries the one required navigation argument, areaName, into and out of a Bundle. toBundle
 * writes it under "areaName", and fromBundle reads it back and rejects a missing or null value
 * with IllegalArgumentException.
 */
package jp.co.norladex.elnolio.ui.weather

import android.os.Bundle
import androidx.navigation.NavArgs

/** WeatherDetailFragment's arguments (R.navigation.weather_navigation): the area whose forecast is shown. */
data class WeatherDetailFragmentArgs(val areaName: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("areaName", areaName) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeatherDetailFragmentArgs {
            // Sets the class loader that the bundle unparcels with to this class's own loader.
            bundle.classLoader = WeatherDetailFragmentArgs::class.java.classLoader
            require(bundle.containsKey("areaName")) { "Required argument \"areaName\" is missing and does not have an android:defaultValue" }
            val areaName = bundle.getString("areaName")
                ?: throw IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.")
            return WeatherDetailFragmentArgs(areaName)
        }
    }
}

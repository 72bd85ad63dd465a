/*
 * Maps a weather code given as text to an icon resource. of parses the text and searches the
 * entries for an equal code. A null result tells the caller to keep its own default icon.
 */
package weather

import jp.co.norladex.elnolio.R

/**
 * The icon of a forecast's weather code (the JMA telegram codes the weather API sends: 100 clear,
 * 200 cloudy, 300 rain, 400 snow). A code with no entry keeps the screen's default icon.
 */
enum class WeatherIcon(val code: Int, val iconRes: Int) {
    SUNNY(100, R.drawable.ic_weather_sunny),
    CLOUDY(200, R.drawable.ic_weather_cloudy),
    RAIN(300, R.drawable.ic_weather_rain),
    SNOW(400, R.drawable.ic_weather_snow);

    companion object {
        /** The entry for a code such as "100", or null when the code is unknown or not a number. */
        @JvmStatic
        fun of(code: String?): WeatherIcon? {
            // Surrounding spaces are trimmed before parsing, so " 200 " finds CLOUDY. Text such as
            // "200a" or "abc", or a null code, returns null.
            val value = code?.trim()?.toIntOrNull() ?: return null
            // Only an exact match counts, so 101 finds no entry and gives null.
            return entries.lastOrNull { it.code == value }
        }
    }
}

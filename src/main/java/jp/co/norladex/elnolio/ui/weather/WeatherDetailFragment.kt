/*
 * Shows one area's week forecast. onViewCreated sends the screen event, ties StateObserver kind 16
 * to the view model's weekWeatherState for the view's lifetime and starts load with the area name
 * from args. binding holds the views that the observer fills and is null outside the view's
 * lifetime. iconDrawable and formatDate turn a forecast's weather code and date text into what the
 * rows show.
 */
package jp.co.norladex.elnolio.ui.weather

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import app.campaign.StateObserver
import app.favorites.SwitchLambda
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent
import weather.WeatherIcon
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The week weather of the area chosen in WeatherFragment (argument "areaName", which
 * ActionClickListener passes and the weather API is asked for as its "query"): today and tomorrow
 * in their own rows, the later days as a horizontal list. StateObserver kind 16 fills it from
 * [WeatherViewModel.weekWeatherState].
 */
class WeatherDetailFragment : Fragment() {

    /** The navigation arguments (SwitchLambda kind 8 hands over this fragment's arguments). */
    val args: WeatherDetailFragmentArgs by NavArgsLazy(WeatherDetailFragmentArgs::class) { SwitchLambda(this, 8).invoke() as Bundle }

    var binding: WeatherDetailBinding? = null

    /**
     * A new provider is made on each call, but it is scoped to this fragment, so every call
     * returns the same WeatherViewModel; that model lives as long as the fragment and outlives a
     * recreated view.
     */
    fun getViewModel(): WeatherViewModel = ViewModelProvider(this)[WeatherViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_weather_detail, container, false)
        binding = WeatherDetailBinding(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SendEvent.weatherDetailScreen.send(requireContext())
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which is
        // also when onDestroyView sets binding to null.
        getViewModel().weekWeatherState.observe(viewLifecycleOwner, StateObserver(16, this))
        // The forecast is fetched again each time the view is created, including when the user
        // returns from the back stack.
        getViewModel().load(args.areaName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The icon of a weather code, or null when the code has none. */
    fun iconDrawable(code: String?): Drawable? {
        // WeatherIcon.of gives null for a code it does not know or a null code, and the method
        // then returns null before it touches the context.
        val icon = WeatherIcon.of(code) ?: return null
        return ContextCompat.getDrawable(requireContext(), icon.iconRes)
    }

    companion object {
        /**
         * The patterns are tried in this order, with the full timestamp form first.
         */
        private val INPUT_PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd")

        /** A forecast date such as "2024-05-01" as "5/1(水)"; text in another form is shown as is. */
        @JvmStatic
        fun formatDate(date: String?): String {
            // Null, empty or whitespace-only input gives an empty string rather than being echoed
            // back.
            if (date.isNullOrBlank()) return ""
            for (pattern in INPUT_PATTERNS) {
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them into the next year, so such text falls through to the next pattern
                // and finally comes back unchanged.
                val parser = SimpleDateFormat(pattern, Locale.JAPAN).apply { isLenient = false }
                val parsed = try {
                    parser.parse(date)
                } catch (e: ParseException) {
                    null
                } ?: continue
                return SimpleDateFormat("M/d(E)", Locale.JAPAN).format(parsed)
            }
            return date
        }
    }
}

/** The views of R.layout.fragment_weather_detail. */
class WeatherDetailBinding(val root: View) {
    val todayWeatherDate: TextView = root.findViewById(R.id.todayWeatherDate)
    val todayWeatherIcon: ImageView = root.findViewById(R.id.todayWeatherIcon)
    val todayWeatherDescription: TextView = root.findViewById(R.id.todayWeatherDescription)
    val todayTemp: TextView = root.findViewById(R.id.todayTemp)
    val todayWaveHeight: TextView = root.findViewById(R.id.todayWaveHeight)
    val tomorrowWeatherDate: TextView = root.findViewById(R.id.tomorrowWeatherDate)
    val tomorrowWeatherIcon: ImageView = root.findViewById(R.id.tomorrowWeatherIcon)
    val tomorrowWeatherDescription: TextView = root.findViewById(R.id.tomorrowWeatherDescription)
    val tomorrowTemp: TextView = root.findViewById(R.id.tomorrowTemp)
    val tomorrowWaveHeight: TextView = root.findViewById(R.id.tomorrowWaveHeight)
    val weatherHorizontalLayout: LinearLayout = root.findViewById(R.id.weatherHorizontalLayout)
}

/*
 * Sets up the weather screen's layout and its Up navigation. onCreate builds weatherBinding from
 * the inflated root and its loading include, and onSupportNavigateUp steps back through the
 * navigation host before it leaves the activity.
 */
package jp.co.norladex.elnolio.ui.weather

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ProgressBinding
import jp.co.norladex.elnolio.R

/**
 * The weather screen opened from MainActivity's header: hosts R.navigation.weather_navigation, the
 * area choice ([WeatherFragment]) and an area's week forecast ([WeatherDetailFragment]), under a
 * loading overlay, [weatherBinding].container, which StateObserver kind 16 shows while the forecast
 * loads.
 */
class WeatherBaseActivity : AppCompatActivity() {

    lateinit var weatherBinding: WeatherBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_weather_base, null) as FrameLayout
        // The loading overlay is bound from the include with the id weather_loading inside the
        // root.
        weatherBinding = WeatherBaseBinding(root, ProgressBinding.bind(root.findViewById(R.id.weather_loading)))
        setContentView(root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Up goes back from an area's forecast to the area choice, and from there closes the screen. */
    override fun onSupportNavigateUp(): Boolean {
        val host = supportFragmentManager.findFragmentById(R.id.weather_fragment_container) as NavHostFragment
        // navigateUp returns false at the start destination, the area choice, so Up there closes
        // the activity; true is returned either way so the event counts as handled.
        if (!host.navController.navigateUp()) finish()
        return true
    }
}

/** The views of R.layout.activity_weather_base: container is the loading overlay. */
class WeatherBaseBinding(val root: View, val container: ProgressBinding)

package jp.co.norladex.elnolio.ui.weather

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ProgressBinding
import jp.co.norladex.elnolio.R

/**
 * The weather screen opened from MainActivity's header: hosts [WeatherDetailFragment] (the week
 * forecast of the selected region) under a loading overlay, [weatherBinding].container, which
 * StateObserver kind 16 shows while the forecast loads.
 */
class WeatherBaseActivity : AppCompatActivity() {

    lateinit var weatherBinding: WeatherBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_weather_base, null) as FrameLayout
        weatherBinding = WeatherBaseBinding(root, ProgressBinding.bind(root.findViewById(R.id.weather_loading)))
        setContentView(root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.weather_fragment_container, WeatherDetailFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

/** The views of R.layout.activity_weather_base: container is the loading overlay. */
class WeatherBaseBinding(val root: View, val container: ProgressBinding)

package jp.co.norladex.elnolio.ui.weather

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.web.bridge.PrefKey

/**
 * The weather screen opened from MainActivity's header: the weather page of the selected region
 * (PrefKey.REGION_ID_SELECTED, "10" when none).
 */
class WeatherBaseActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val region = getSharedPreferences("elnolioData", MODE_PRIVATE)
            .getString(PrefKey.REGION_ID_SELECTED.name, "")
            .takeUnless { it.isNullOrEmpty() } ?: "10"
        val url = Uri.parse(WEATHER_PAGE_URL).buildUpon()
            .appendQueryParameter("region_id", region)
            .build().toString()
        webView.loadUrl(url)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val WEATHER_PAGE_URL = "https://app.example/weather"
    }
}

/*
 * Shows a WebView page whose title, back button style, JavaScript bridges and URL depend on the
 * launching intent's titleId, GIXO and urlKey extras. For the card-information title, both the
 * loaded URL and the URL given to MypageWebBridge are limited to ALLOWED_URLS. GIXO pages get only
 * PopinfoWebInterface and may navigate back through WebView history. Location requests go through
 * onRequestPermissionsResult and requestLocation, and sendLocationToWeb pushes a permission flag
 * plus latitude and longitude back into the page as a JavaScript call. A dial request waits for
 * permission before the dialer is opened with dialNumber.
 */
package jp.co.norladex.elnolio.ui.mypage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.o_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.E_2
import androidx.lifecycle.T_2
import api.request.ClickHandler
import api.request.ApiCallCoroutine
import app.favorites.LocationSettingDialog
import app.favorites.MypageUrlOverrideClient
import app.favorites.MypageViewModel
import app.favorites.MypageWebBridge
import app.favorites.MypageObserver
import app.favorites.WebAppInterface
import app.favorites.WebViewInvoker
import app.ui.binding.PanelBinding
import app.ui.binding.ProgressBinding
import app.ui.callbacks.DispatchLambda
import app.version.DelegatingHandler
import h.h_2
import java.util.Objects
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoWebInterface
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent
import com.google.android.gms.location.LocationServices

class MypageWebViewActivity : h_2() {

    companion object {

        /**
         * Exact-match list. On the card-information path, unless the page is a GIXO page, any
         * urlKey that does not equal one of these strings becomes null, so nothing is loaded and
         * MypageWebBridge receives null.
         */
        @JvmField
        val ALLOWED_URLS = setOf(
            "file:///android_asset/cardInfo_dev.html",
            "file:///android_asset/cardInfo_product.html"
        )

        /**
         * Calls window.wester.onGetUserLocationCallback in the page through a javascript: URL, and
         * null coordinates appear literally. For example, sendLocationToWeb(webView, false, null)
         * loads javascript:window.wester.onGetUserLocationCallback(false, null, null);. With
         * permission, latitude 34.5 and longitude 133.2 produce the arguments (true, 34.5, 133.2).
         */
        @JvmStatic
        fun sendLocationToWeb(webView: WebView, hasPermission: Boolean, location: Location?) {
            Objects.toString(location)
            val lat = location?.latitude

            val lng = location?.longitude

            val jsCommand =
                "javascript:window.wester.onGetUserLocationCallback($hasPermission, $lat, $lng);"


            webView.loadUrl(jsCommand)
        }
    }

    lateinit var webview: WebView
    /**
     * Built on first use from WebViewInvoker(this, 3) and cast to MypageViewModel.
     */
    val viewModel: MypageViewModel by lazy { WebViewInvoker(this, 3).invoke() as MypageViewModel }
    /**
     * Parsed as the Uri of the dial intent once permission request 1001 is granted.
     */
    @JvmField var dialNumber: String? = null
    /**
     * Set from the GIXO extra in onCreate. It chooses the bridge set, skips the URL allowlist and
     * lets handleBack step back through WebView history.
     */
    var fromGixo = false

    /**
     * Assigned in onCreate only after every required view was found.
     */
    lateinit var binding: PanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        o_2.a(this, null, 3)
        super.onCreate(savedInstanceState)
        // The nested checks below look up backButton, contentLayout, web_view, titleTextView and
        // loader_progress. The first missing view throws a NullPointerException naming its
        // resource, before setContentView runs.
        val viewModel = layoutInflater.inflate(R.layout.activity_mypage_web_view, null, false)
        val id = i3.a_2.j(viewModel, R.id.backButton) as ImageButton?
        if (id != null) {
            val viewModel2 = viewModel as ConstraintLayout
            val id2 = i3.a_2.j(viewModel, R.id.contentLayout) as FrameLayout?
            if (id2 != null) {
                val id3 = i3.a_2.j(viewModel, R.id.web_view) as WebView?
                if (id3 != null) {
                    val id4 = i3.a_2.j(viewModel, R.id.titleTextView) as TextView?
                    if (id4 != null) {
                        val id5 = i3.a_2.j(viewModel, R.id.loader_progress)
                        if (id5 != null) {
                            // first is the back button, second the WebView and third the title
                            // TextView, as they are read back below; contentLayout is checked but
                            // not stored.
                            val viewModel3 = PanelBinding(
                                viewModel2,
                                id,
                                id3,
                                id4,
                                ProgressBinding.bind(id5),
                                0
                            )
                            this.binding = viewModel3
                            setContentView(viewModel2)
                            val firstView = binding.first as ImageButton
                            // Without a titleId the attention title is used, which also sends the
                            // FAQ screen event.
                            val intExtra = intent.getIntExtra("titleId", R.string.detail_ATTENTION)
                            this.fromGixo = intent.getBooleanExtra("GIXO", false)
                            if (intExtra == R.string.detail_ATTENTION) {
                                SendEvent.faqScreen.send(this)
                            } else if (intExtra == R.string.detail_GIXO_COUPON_HELP_TITLE) {
                                val firstView2 = binding.first as ImageButton
                                firstView2.setImageResource(R.drawable.additional_left_arrow_icon)
                                val layoutParams = firstView2.layoutParams as ViewGroup.MarginLayoutParams
                                // Margins in layout params are raw pixel values, so this margin
                                // does not scale with screen density.
                                layoutParams.marginStart = 45
                                firstView2.layoutParams = layoutParams
                            }
                            val thirdView = binding.third as TextView
                            thirdView.text = getString(intExtra)

                            firstView.setOnClickListener(ClickHandler(this, 23))

                            val secondView = binding.second as WebView
                            this.webview = secondView

                            // GIXO takes precedence over the title: a GIXO launch with the
                            // card-information title gets only PopinfoWebInterface and no
                            // allowlist check.
                            if (this.fromGixo) {
                                secondView.webChromeClient = WebChromeClient()
                                this.webview.addJavascriptInterface(
                                    PopinfoWebInterface(this, this.webview, true),
                                    "PopinfoWebInterface"
                                )
                            } else if (R.string.detail_CARD_INFORMATION == intExtra) {
                                secondView.webChromeClient = WebChromeClient()
                                val urlIntent = intent.getStringExtra("urlKey")
                                val safeUrlIntent = if (urlIntent in ALLOWED_URLS) {
                                    urlIntent
                                } else {
                                    null
                                }
                                // Three bridges are exposed to page scripts under the names
                                // Android, android and PopinfoWebInterface. Script names are
                                // case-sensitive, so the first two are distinct objects and their
                                // spelling must stay exact.
                                this.webview.addJavascriptInterface(
                                    MypageWebBridge(
                                        this,
                                        this.webview,
                                        safeUrlIntent
                                    ), "Android"
                                )
                                this.webview.addJavascriptInterface(
                                    WebAppInterface(this, this.webview),
                                    "android"
                                )
                                this.webview.addJavascriptInterface(
                                    PopinfoWebInterface(this, this.webview),
                                    "PopinfoWebInterface"
                                )
                            }
                            // JavaScript and DOM storage are enabled for every page, including
                            // pages that received no bridge and no WebChromeClient above.
                            val settings = this.webview.settings
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            val webSettings = this.webview.settings
                            val userAgent = webSettings?.userAgentString
                            val webSettings2 = this.webview.settings
                            // A fixed app marker is appended directly to the default user agent,
                            // with no separator.
                            webSettings2?.userAgentString = userAgent + "Elnolio-Android-App-Ph13.4.2"
                            val secondView3 = binding.second as WebView
                            secondView3.webViewClient = MypageUrlOverrideClient(this, intExtra)

                            val requestedUrl = intent.getStringExtra("urlKey")
                            // The bridge's filter is applied again here. For card-information
                            // pages, a URL outside ALLOWED_URLS or a missing urlKey loads nothing;
                            // every other page loads whatever urlKey holds.
                            val url = if (!this.fromGixo && R.string.detail_CARD_INFORMATION == intExtra) {
                                if (requestedUrl in ALLOWED_URLS) requestedUrl else null
                            } else {
                                requestedUrl
                            }
                            if (url != null) {
                                secondView3.loadUrl(url)
                            }
                            b_2.a(onBackPressedDispatcher, null, DispatchLambda(this, 20), 3)
                            return
                        }

                        val id6 = R.id.loader_progress
                        throw NullPointerException("Missing required view with ID: " + viewModel.resources.getResourceName(id6))
                    }

                    val id7 = R.id.titleTextView
                    throw NullPointerException("Missing required view with ID: " + viewModel.resources.getResourceName(id7))
                }

                val id8 = R.id.web_view
                throw NullPointerException("Missing required view with ID: " + viewModel.resources.getResourceName(id8))
            }

            val id9 = R.id.contentLayout
            throw NullPointerException("Missing required view with ID: " + viewModel.resources.getResourceName(id9))
        }

        val id10 = R.id.backButton
        throw NullPointerException("Missing required view with ID: " + viewModel.resources.getResourceName(id10))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with a result code other than 99 starts ApiCallCoroutine with the
        // view model and its token; all other results are ignored here.
        if (requestCode == 1) {
            if (resultCode != 99) {
                val vm = viewModel
                G6.y_2.o(
                    T_2.i(vm),
                    null,
                    0,
                    ApiCallCoroutine(vm, vm.token, null, 22),
                    3
                )
            }
        }
    }



    /**
     * Only GIXO pages navigate back inside the WebView; other pages finish even when they have
     * history.
     */
    fun handleBack() {
        if (fromGixo && webview.canGoBack()) {
            webview.goBack()
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1002) {
            // Any granted entry counts as permission. An empty grantResults, as after a cancelled
            // dialog, counts as denial and sends (false, null, null) to the page.
            val isGranted = grantResults.any { it == 0 }
            if (isGranted) {
                requestLocation()
            } else {
                sendLocationToWeb(webview, false, null)
            }
        }
        // Only the first result is checked for the dial request. If the device has no dialer
        // activity, the only effect is a printed stack trace.
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == 0) {
            val number = dialNumber
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(number)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call stores a new fused location client in loadingState and starts updates through
     * DelegatingHandler with the view model's dismissHandler. It also replaces locationLiveData
     * with a fresh instance observed by MypageObserver, so observers from earlier calls stay
     * attached to the old instance.
     */
    fun requestLocation() {
        val client = LocationServices.getFusedLocationProviderClient(this@MypageWebViewActivity)
        viewModel.loadingState = client
        val handler = DelegatingHandler(8, false)
        handler.requestLocationUpdates(this, viewModel.dismissHandler)
        viewModel.locationLiveData = E_2<Any?>()
        val liveData = viewModel.locationLiveData
        val observer = MypageObserver(this@MypageWebViewActivity, 0)
        liveData.f(this, observer)
        val systemService = getSystemService(LOCATION_SERVICE)
        val locationManager = systemService as LocationManager
        // The GPS check runs after updates were requested. If the GPS provider is off,
        // LocationSettingDialog is shown under the tag LocationSetting while the request stays in
        // place.
        val isProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isProviderEnabled) {
            val dialog = LocationSettingDialog(WebViewInvoker(this, 1), 0)
            val fragmentManager = q()
            dialog.show(fragmentManager, "LocationSetting")
        }
    }
}

/*
 * Routes WebView client callbacks to one of five screen-specific behaviours, chosen by the integer
 * mode given at construction, with target holding the screen object that behaviour drives. Each
 * callback switches on mode and either runs a private handler that casts target to the expected
 * fragment or view, or falls back to the default WebViewClient behaviour. Mode 0 drives the Tabiwa
 * fragment's URL allow-list and back/forward buttons, 1 the map screen, 2 the model course screen,
 * 3 a bare WebView, and 4 the banner screen's custom schemes. A mode paired with a target of the
 * wrong type fails with a ClassCastException on the first callback that casts it.
 */
package app.hotel.search

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.db.TaskRunner
import app.favorites.LocationSettingDialog
import com.google.android.gms.location.LocationServices
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.ui.home.tabiwahome.TabiwaWebFragment
import jp.co.norladex.elnolio.ui.map.MapFragment
import jp.co.norladex.elnolio.ui.map.MapMode
import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment
import jp.co.norladex.elnolio.ui.web.BannerWebViewFragment

/**
 * target is never type-checked at construction. Each mode casts it to its own class:
 * TabiwaWebFragment for 0, MapFragment for 1, ModelCourseDetailFragment for 2, WebView for 3 and
 * BannerWebViewFragment for 4.
 */
class MultiModeWebViewClient(val target: Any, val mode: Int) : WebViewClient() {
    /**
     * Only mode 0 reacts to history changes; all other modes keep the default handling.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        when (mode) {
            0 -> updateTabiwaNavigation(view, url, isReload)
            else -> super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    /**
     * Mode 3 reveals the WebView here after onPageStarted hid it, so the user only sees a page
     * once it has finished loading.
     */
    override fun onPageFinished(view: WebView, url: String) {
        when (mode) {
            1 -> onMapPageFinished(view, url)
            2 -> onModelCoursePageFinished(view)
            3 -> (target as WebView).visibility = View.VISIBLE
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Hiding the target at page start pairs with the reveal in onPageFinished for mode 3; other
     * modes keep the default.
     */
    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        when (mode) {
            3 -> (target as WebView).visibility = View.GONE
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        when (mode) {
            // In mode 0, every HTTP auth challenge is answered with the same fixed credentials,
            // whatever the host or realm. Other modes fall back to the default handling.
            0 -> handler?.proceed("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
            else -> super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    /**
     * Returning true stops the WebView from loading the URL, and false lets it load. Mode 3
     * therefore loads every link in place, while modes 2 and unknown modes use the default
     * decision.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (mode) {
            0 -> return overrideTabiwaUrl(view, request)
            1 -> return overrideMapUrl(view, request)
            2 -> return super.shouldOverrideUrlLoading(view, request)
            3 -> return false
            4 -> return overrideBannerUrl(view, request)
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Runs each time a map page finishes loading. It may post the fragment's loaded callback,
     * initializes the map once, and registers a map data observer unless the fragment asked to
     * skip it.
     */
    private fun onMapPageFinished(view: WebView, url: String) {
        val mapFragment = target as MapFragment
        val mapMode = mapFragment.viewModel.mode
        val function = MapMode.function

        // 機能モードで現在地を使い、位置情報の権限がある場合は post しない
        val skipPost = mapMode == function && (
            mapFragment.viewModel.mode != function || (
                mapFragment.viewModel.usesCurrentLocation() &&
                    listOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ).any {
                        ContextCompat.checkSelfPermission(mapFragment.requireContext(), it) ==
                            PackageManager.PERMISSION_GRANTED
                    }
                )
            )
        // The post is skipped only when the fragment is in function mode, uses the current
        // location, and holds fine or coarse location permission. For example, function mode with
        // the current location and coarse permission skips it, while any other mode always posts.
        if (!skipPost) {
            view.post { mapFragment.onWebViewLoaded(view) }
        }

        // The viewModel flag keeps later page loads from initializing the map a second time.
        if (!mapFragment.viewModel.isMapInitialized) {
            mapFragment.initializeMap()
        }
        // The observer is tied to the view lifecycle and is only added while the fragment is
        // attached. Each finished page load without skipObserving adds another observer.
        if (!mapFragment.skipObserving && mapFragment.isAdded) {
            mapFragment.viewModel.mapData.observe(mapFragment.viewLifecycleOwner) {
                mapFragment.onMapDataChanged(it)
            }
        }
        // Resetting here means skipObserving suppresses the observer for one page load only.
        mapFragment.skipObserving = false
    }

    private fun onModelCoursePageFinished(view: WebView) {
        val fragment = target as ModelCourseDetailFragment
        // Posting defers the fragment callback until after this callback returns, on the view's
        // message queue.
        view.post { fragment.onWebViewLoaded(view) }
    }

    /**
     * Links to the fragment's own pageHost stay in the WebView. Any other URL, including one with
     * no host, is handed to an external ACTION_VIEW activity. The result is true even when no app
     * can open it, so the WebView never loads it.
     */
    private fun overrideMapUrl(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        val mapFragment = target as MapFragment
        if (uri?.host != null && uri.host == mapFragment.pageHost) return false

        try {

            // 画面遷移実行
            mapFragment.startActivity(Intent(Intent.ACTION_VIEW, uri))

        } catch (e: ActivityNotFoundException) {
            // 対応するアプリが端末にない場合
            e.printStackTrace()
        }

        return true
    }

    /**
     * When checkUrl is off, every URL loads. When it is on, only URLs that shouldOpenInApp accepts
     * load, and the rest are blocked.
     */
    private fun overrideTabiwaUrl(view: WebView?, request: WebResourceRequest?): Boolean {
        val urlString = request?.url?.toString()
        val fragment = target as TabiwaWebFragment

        // 許可されていないURLは読み込まない
        return fragment.checkUrl && !TabiwaWebFragment.shouldOpenInApp(fragment, urlString)
    }

    /**
     * super runs first, so the visited history is updated before it is checked. For an allowed
     * URL, the forward and back buttons are refreshed, but only while shouldReload is set. For a
     * disallowed URL, the WebView navigates back, the forward button is disabled, and shouldReload
     * is cleared.
     */
    private fun updateTabiwaNavigation(view: WebView?, url: String?, isReload: Boolean) {
        val tabiwaWebViewFragment = target as TabiwaWebFragment
        super.doUpdateVisitedHistory(view, url, isReload)
        if (!tabiwaWebViewFragment.checkUrl || TabiwaWebFragment.shouldOpenInApp(tabiwaWebViewFragment, url)) {

            if (tabiwaWebViewFragment.shouldReload) {

                if (tabiwaWebViewFragment.webView != null && tabiwaWebViewFragment.forwardButton != null) {
                    val webView = tabiwaWebViewFragment.webView
                    val forwardButton = tabiwaWebViewFragment.forwardButton

                    // An enabled button is fully opaque (alpha 1.0), and a disabled one is dimmed
                    // to alpha 0.3 and made unclickable. The back button below follows the same
                    // rule.
                    if (webView?.canGoForward()!!) {
                        forwardButton?.isEnabled = true
                        forwardButton?.isClickable = true
                        forwardButton?.alpha = 1.0f
                    } else {
                        forwardButton?.isEnabled = false
                        forwardButton?.isClickable = false
                        forwardButton?.alpha = 0.3f
                    }
                }
                if (tabiwaWebViewFragment.webView != null && tabiwaWebViewFragment.backButton != null) {
                    val webView = tabiwaWebViewFragment.webView
                    val backButton = tabiwaWebViewFragment.backButton
                    if (webView?.canGoBack()!!) {
                        backButton?.isEnabled = true
                        backButton?.isClickable = true
                        backButton?.alpha = 1.0f
                    } else {
                        backButton?.isEnabled = false
                        backButton?.isClickable = false
                        backButton?.alpha = 0.3f
                    }
                }
            }

        } else {
            // With no history to return to, the disallowed page stays shown and the buttons and
            // shouldReload are left unchanged.
            if (view != null) {
                if (view.canGoBack()) {
                    view.goBack()
                    tabiwaWebViewFragment.forwardButton.also {
                        it?.isEnabled = false
                        it?.isClickable = false
                        it?.alpha = 0.3f
                    }

                    // Clearing shouldReload stops the history callback caused by goBack from
                    // re-enabling the forward button just disabled.
                    tabiwaWebViewFragment.shouldReload = false
                }
            }
        }
    }

    /**
     * Handles the banner page's custom URLs by prefix. get-user-location starts the permission or
     * location flow, external.browser opens its url query parameter outside the app, and tel:
     * opens the dialer. On the board page, http(s) links also open externally; any other URL gets
     * the default decision.
     */
    private fun overrideBannerUrl(view: WebView?, request: WebResourceRequest?): Boolean {
        val fragment = target as BannerWebViewFragment

        val viewModel = fragment.lazyLambda.value as app.web.transition.BannerViewModel

        when {
            // The permission branch runs when neither fine nor coarse location is granted;
            // otherwise location updates start.
            request?.url.toString().startsWith("elnolio://get-user-location") -> {
                val context = fragment.requireContext()
                when {
                    //-----------------位置情報-------------------------------------------------------------------
                    listOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ).none {
                        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                    } -> {

                        // パーミッション設定が済んでいない場合は権限を要求する
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.requireActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.requireActivity(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {

                            //もし許可状態ではないが許可ダイアログを表示したことがある場合
                            if (fragment.requireActivity().applicationContext
                                    .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                                    .getBoolean(PrefKey.IS_REQUESTED_POSITION_PERMISSION.name, false)
                            ) {
                                //端末設定画面に遷移による許可を促すダイアログを表示
                                LocationSettingDialog({ fragment.openAppSettings() }, mode = 1).show(
                                    fragment.requireActivity().supportFragmentManager,
                                    "LocationSetting"
                                )
                                // With no rationale to show for either permission and the stored
                                // flag set, a new request would show no dialog. The user is sent
                                // to the app settings instead.
                                return true
                            }
                        }

                        //許可ダイアログを表示したこと保存ご許可を求める
                        val editor = fragment.requireActivity().applicationContext
                            .getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                            .edit()
                        // The flag is saved before requesting, so a later denial can be told apart
                        // from a first request in the check above.
                        editor.putBoolean(PrefKey.IS_REQUESTED_POSITION_PERMISSION.name, true)
                        editor.apply()
                        // Request code 1002 identifies this request when the fragment receives the
                        // permission result.
                        fragment.requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            1002
                        )
                        return true
                    }
                    //上記以外は位置情報送信を行う

                    //-----------------------------------------------------------------------
                    else -> {
                        // Each get-user-location call replaces the repository and state with fresh
                        // instances and registers a new observer on the new state, which forwards
                        // updates to onLocationUpdated.
                        viewModel.repository = LocationServices.getFusedLocationProviderClient(context)
                        app.version.DelegatingHandler(8, false).requestLocationUpdates(context, viewModel.loader)
                        viewModel.state = androidx.lifecycle.E_2<Any?>()
                        viewModel.state.observe(fragment) { fragment.onLocationUpdated(it) }

                        val locationManager =
                            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // Only the GPS provider is checked. The settings dialog appears whenever
                        // GPS is off, even if other providers could supply a location, while the
                        // updates requested above keep running.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                            LocationSettingDialog({
                                fragment.openLocationSettings()
                            }, mode = 1).show(fragment.requireActivity().supportFragmentManager, "LocationSetting")
                        }
                        return true
                    }
                }
            }

            // The target is the url query parameter of this link. If that parameter is missing,
            // nothing is opened, and the method still returns true at the end.
            request?.url.toString().startsWith("elnolio://external.browser") -> {
                Uri.parse(request?.url.toString())
                    .getQueryParameter("url")
                    ?.also {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it)
                        try {
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // 対応するアプリが端末にない場合
                            e.printStackTrace()
                        }
                    }
            }

            // ACTION_DIAL fills in the number in the dialer without placing a call, so no call
            // permission is used.
            request?.url.toString().startsWith("tel:") -> {
                val uri = request?.url.toString()

                uri.let {

                val telegramIntent = Intent(Intent.ACTION_DIAL)
                    telegramIntent.data = Uri.parse(it)

                try {
                    fragment.startActivity(telegramIntent)
                } catch (e: ActivityNotFoundException) {
                    // 対応するアプリが端末にない場合
                    e.printStackTrace()
                }

                }
            }

            else -> {
                // Only the page whose navigation title equals the board title string sends http
                // and https links to an external browser. Every other banner page loads them in
                // place.
                if ((fragment.navArgs.value as app.web.transition.BannerWebViewFragmentArgs).title == fragment.resources.getString(R.string.board_title)) {
                    val scheme = request?.url.toString()

                    if (scheme.startsWith("https") || scheme.startsWith("http")) {

                        try {
                            fragment.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString()))
                            )
                        } catch (e: ActivityNotFoundException) {
                            // 対応するアプリが端末にない場合
                            e.printStackTrace()
                        }

                        return true
                    }
                }
                // The default decision lets the WebView load the URL itself.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // The external.browser and tel branches end here, so the WebView never tries to load those
        // schemes.
        return true
    }
}

/*
 * Hosts the app's navigation shell: a NavHostFragment framed by a header toolbar with a region
 * dropdown, a bottom bar and a side drawer menu. onCreate picks the graph's start destination from
 * a ticket id extra, wires toolbar, drawer and bottom bar to navController, routes the launch
 * intent and starts the install-referrer check on a background thread. Login runs through
 * startLogin, which launches LoginActivity for a result, and onActivityResult, which dispatches on
 * request and result codes. Login-check results from MainViewModel are collected while started and
 * handled by handleLoginState. The many small public members let fragments and listeners toggle
 * header, bottom bar and loading views, and they assume onCreate has already set the bindings and
 * navController.
 */
package jp.co.norladex.elnolio

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebStorage
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import binding.DropdownBinding
import binding.MainBinding
import button.ActionButtonState
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.AppLink
import app.web.bridge.FailureState
import app.web.bridge.FavoriteNone
import app.web.bridge.FavoriteTab
import app.web.bridge.InitialState
import app.web.bridge.LoginStatus
import app.web.bridge.PrefKey
import app.web.bridge.PreferenceStore
import app.web.bridge.ResultState
import app.web.bridge.SuccessState
import app.picker.DialogResultListener
import app.picker.ViewUtils
import app.error.ApiErrorCode
import holder.HomeFragmentHolder
import app.campaign.HomeFragmentProvider
import home.MainViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca
import jp.co.norladex.elnolio.domain.repository.UserInfoResponse
import jp.co.norladex.elnolio.domain.utils.WebParameterData
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent
import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment
import jp.co.norladex.elnolio.ui.login.LoginActivity
import jp.co.norladex.elnolio.ui.weather.WeatherBaseActivity
import jp.quavalor.popinfo.sdk.Popinfo
import kotlinx.coroutines.launch
import listener.ReselectListener
import api.request.BackgroundTask
import main.FooterItemSelectedListener
import api.request.MainClickListener
import api.request.MainResultObserver
import api.request.MenuDrawerAdapter
import api.request.MainMenuAction
import api.request.MenuDrawerModel
import api.request.MenuItems
import api.request.MenuItemDrawer as MenuType
import api.request.MenuViewModel
import api.request.MainNavDestinationListener
import main.getUserInfoIcoca
import main.getUserInfoResponse
import referrer.ReferrerRunnable
import unnamed.OptionsItemClickListener

class MainActivity : AppCompatActivity(), DialogResultListener {

    /**
     * Assigned in onCreate to mainBinding.bottomBar, so both names refer to the same view.
     */
    lateinit var footerNavView: BottomNavigationView
    /**
     * Set in onCreate from the NavHostFragment. The login-state collector reads it only once the
     * lifecycle is STARTED, which is after onCreate has returned and assigned it.
     */
    lateinit var navController: NavController

    /**
     * One background thread, used here only for the install-referrer runnable so that work stays
     * off the main thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var navigationInProgress = false
    /**
     * Incremented by every openWebUrl call and never reset in this class.
     */
    var navigationCount = 0
    /**
     * Set by startLogin and cleared at the top of onActivityResult for any request code, so a
     * second startLogin while the login screen is open is dropped.
     */
    private var loginInProgress = false
    /**
     * Written by startLogin when it is given a ticket URL, read by the 2024 result branch and
     * cleared by openWebUrl.
     */
    private var pendingUrl: String? = null
    @JvmField var launchHandled = false
    @JvmField var pendingResultCode: Int? = null
    /**
     * Found in onCreateOptionsMenu; stays null until the menu is inflated or if the show_area item
     * has no action view.
     */
    @JvmField var menuBadgeText: TextView? = null
    /**
     * The request code of the latest activity result, passed on to the fragment that
     * handleUserInfoIntent adds.
     */
    var lastRequestCode: Int? = null
    /**
     * Read only in the request-1 result branch; while it is null, that branch skips the home
     * fragment step.
     */
    @JvmField var homeFragmentHolder: HomeFragmentHolder? = null

    /**
     * Constructed directly on the first getViewModel call rather than through viewModels(), so
     * each activity instance gets its own.
     */
    private val lazyViewModel = lazy { MenuViewModel() }
    lateinit var mainBinding: MainBinding
    lateinit var dropdownBinding: DropdownBinding
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Built from the application context on the first preferences() call.
     */
    private val lazyPreferences = lazy { PreferenceStore(applicationContext) }
    /** Cleared once the first region selection of the header spinner has been skipped (RegionSelectListener). */
    @JvmField var ready = true
    /** The area selection state the region spinner marks as changed (RegionSelectListener). */
    @JvmField val popinfoViewModel: Lazy<app.campaign.AreaSelectViewModel> = viewModels<app.campaign.AreaSelectViewModel>()
    private var toolbarShown = true
    @JvmField val menuItems = arrayListOf<MenuDrawerModel>()
    /**
     * Created when updateMenu first assigns it and given the menuItems list itself, so clearing,
     * refilling and replacing entries in that list changes what the adapter shows.
     */
    private val menuAdapter: MenuDrawerAdapter by lazy { MenuDrawerAdapter(menuItems, MainMenuAction(this, 1), MainMenuAction(this, 2)) }

    /**
     * Requests with this code are consumed in onRequestPermissionsResult and do not reach super.
     */
    private val permissionRequestCode = 1000

    fun getViewModel(): MenuViewModel {
        return lazyViewModel.value
    }

    /**
     * Hides both the container and the spinner, and makes the title text not clickable.
     */
    fun hideDropdown() {
        dropdownBinding.dropdownContainer.visibility = View.GONE
        dropdownBinding.areaSpinner.visibility = View.GONE
        mainBinding.summaryText.isClickable = false
    }

    fun goneBottomMenu() {
        mainBinding.bottomBar.visibility = View.GONE
    }

    /**
     * Returns early when the bar is already visible, so repeated calls do not reassign the
     * visibility.
     */
    fun visibilityBottomMenu() {
        if (mainBinding.bottomBar.visibility == View.VISIBLE) return
        mainBinding.bottomBar.visibility = View.VISIBLE
    }

    fun showDropdown() {
        dropdownBinding.dropdownContainer.visibility = View.VISIBLE
        dropdownBinding.areaSpinner.visibility = View.VISIBLE
        mainBinding.summaryText.isClickable = false
    }

    fun mainBinding(): MainBinding {
        return mainBinding
    }

    fun preferences(): PreferenceStore {
        return lazyPreferences.value
    }

    /**
     * Opens the login screen unless it is already showing. When [ticketUrl] is given, it is
     * opened after a successful login.
     */
    fun startLogin(ticketUrl: String? = null, errorCode: String? = null) {
        // Guard against stacking two login screens; it is released only by onActivityResult.
        if (loginInProgress) return
        loginInProgress = true
        AppLink.onLoginStart(this)
        val loginIntent = Intent(this, LoginActivity::class.java)
        if (errorCode != null) {
            loginIntent.putExtra("error_code", errorCode)
        }
        // With a ticket URL, the URL is kept for after login and the current intent's data URI is
        // forwarded. Request code 2024 routes the result to the branch that opens pendingUrl.
        if (ticketUrl != null) {
            pendingUrl = ticketUrl
            loginIntent.data = intent.data
            loginIntent.putExtra("isReceivedTicket", true)
            startActivityForResult(loginIntent, 2024)
            return
        }
        // Plain login; on OK the 2023 result branch navigates to favorites.
        startActivityForResult(loginIntent, 2023)
    }

    /**
     * Changes only the end (right) margin and keeps the other three. Layout params of any other
     * type are left as they are. Reassigning layoutParams makes the view pick up the change, e.g.
     * resetHeader's 50 gives a 50-pixel right margin.
     */
    fun setDropdownMarginEnd(margin: Int) {
        val layoutParams = dropdownBinding.dropdownContainer.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                margin,
                layoutParams.bottomMargin
            )
            dropdownBinding.dropdownContainer.layoutParams = layoutParams
        }
    }

    /**
     * Maps a login check to UI. Initial shows the loader, which stays up until Success or Failure
     * hides it. Success navigates to favorites only when data is exactly Boolean true; false, null
     * or any other type clears WebView storage and opens login. Failure always clears storage as
     * well.
     */
    fun handleLoginState(state: ResultState, navController: NavController) {
        when (state) {
            is InitialState -> showLoading()

            is SuccessState -> {
                val value = state.data
                // The is-check smart-casts value, so a non-Boolean payload counts as not logged
                // in.
                if (value is Boolean && value) {
                    navController.navigate(R.id.navigation_favorites)
                } else {
                    WebStorage.getInstance().deleteAllData()
                    startLogin()
                }
                hideLoading()
            }

            is FailureState -> {
                hideLoading()
                WebStorage.getInstance().deleteAllData()
                val error = state.error
                // The literal not_login message is passed to the login screen as its error_code
                // extra.
                if (error.message == "not_login") {
                    startLogin(errorCode = "not_login")
                    return
                }
                // A null message, or one that ApiErrorCode.fromCode does not recognise, ends
                // handling with nothing more shown.
                val message = error.message
                if (message != null) {
                    val errorCode = ApiErrorCode.fromCode(message)
                    if (errorCode != null) {
                        // For an expired token or not-login code, the login screen is started and
                        // the choice dialog below is shown as well.
                        if (listOf(ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN).contains(errorCode)) {
                            startLogin()
                        }
                        ViewUtils.showChoiceDialog(this, supportFragmentManager, errorCode, null)
                    }
                }
            }
        }
    }

    fun goneWhenNonPendingTickets() {
        mainBinding.leftPanel.visibility = View.GONE
        mainBinding.rightPanel.visibility = View.GONE
        mainBinding.fourthRow.visibility = View.GONE
    }

    fun hideLoading() {
        mainBinding.loadingView.progressContainer.visibility = View.GONE
    }

    fun hideHeader() {
        mainBinding.toolbarTop.visibility = View.GONE
        mainBinding.summaryText.visibility = View.GONE
    }

    fun setDrawerLocked(locked: Boolean) {
        val drawerLayout = mainBinding.drawerLayout
        drawerLayout.setDrawerLockMode(
            if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    /**
     * Reads the two user-info extras and shows them in a fragment. On API 33 and later it uses the
     * main package's extension getters. Below that it uses getSerializableExtra with a safe cast,
     * so a missing or mistyped extra gives null. The fragment is added, not replaced, on the nav
     * host container, so the current destination stays underneath.
     */
    fun handleUserInfoIntent(data: Intent, showSuccessToast: Boolean) {
        val userInfoIcoca = if (Build.VERSION.SDK_INT >= 33) {
            data.getUserInfoIcoca()
        } else {
            data.getSerializableExtra("USER_INFO_ICOCA") as? UserInfoIcoca
        }

        val userInfoResponse = if (Build.VERSION.SDK_INT >= 33) {
            data.getUserInfoResponse()
        } else {
            data.getSerializableExtra("USER_INFO_RESPONSE") as? UserInfoResponse
        }

        val fragment = ICOCASmartFragment.newInstance(
            userInfoIcoca,
            userInfoResponse,
            lastRequestCode,
            showSuccessToast
        )

        supportFragmentManager.commit {
            add(R.id.nav_host_fragment_activity_main, fragment, "ICOCASmartFragment")
        }
    }

    /**
     * Clears pendingUrl, counts the call and navigates to the web view with the URL as its url
     * argument. When data is null, data?.action.equals(...) is false, so only an intent with the
     * receiver action also shows user info. That fragment is added in a coroutine that runs after
     * the navigate call.
     */
    fun openWebUrl(url: String, data: Intent?) {
        pendingUrl = null
        navigationCount += 1
        val bundle = Bundle().apply { putString("url", url) }
        navController.navigate(R.id.navigation_webview, bundle)
        if (data?.action.equals("jp.co.norladex.elnolio.ICOCA_SMART_RECEIVER")) {
            lifecycleScope.launch {
                data?.let { handleUserInfoIntent(it, showSuccessToast = true) }
            }
        }
    }

    /**
     * Ordinal table: 0 shows the main button enabled, 1 shows the sub button enabled, 2 shows the
     * main button disabled, 3 shows the sub button disabled, 4 hides both and disables both. Any
     * other ordinal leaves the buttons as they are. Both buttons' enabled flags are always set
     * together.
     */
    fun updateActionButtons(state: ActionButtonState) {
        when (state.ordinal) {
            0 -> {
                mainBinding.actionButton.visibility = View.VISIBLE
                mainBinding.subActionButton.visibility = View.GONE
                mainBinding.actionButton.isEnabled = true
                mainBinding.subActionButton.isEnabled = true
            }

            1 -> {
                mainBinding.actionButton.visibility = View.GONE
                mainBinding.subActionButton.visibility = View.VISIBLE
                mainBinding.actionButton.isEnabled = true
                mainBinding.subActionButton.isEnabled = true
            }

            2 -> {
                mainBinding.actionButton.visibility = View.VISIBLE
                mainBinding.subActionButton.visibility = View.GONE
                mainBinding.actionButton.isEnabled = false
                mainBinding.subActionButton.isEnabled = false
            }

            3 -> {
                mainBinding.actionButton.visibility = View.GONE
                mainBinding.subActionButton.visibility = View.VISIBLE
                mainBinding.actionButton.isEnabled = false
                mainBinding.subActionButton.isEnabled = false
            }

            4 -> {
                mainBinding.actionButton.visibility = View.GONE
                mainBinding.subActionButton.visibility = View.GONE
                mainBinding.actionButton.isEnabled = false
                mainBinding.subActionButton.isEnabled = false
            }
        }
    }

    /**
     * An empty id shows only the right panel; any other id shows only the left panel.
     */
    fun updateMemberButtons(id: String) {
        if (id.isEmpty()) {
            mainBinding.leftPanel.visibility = View.GONE
            mainBinding.rightPanel.visibility = View.VISIBLE
            return
        }
        mainBinding.leftPanel.visibility = View.VISIBLE
        mainBinding.rightPanel.visibility = View.GONE
    }

    /**
     * Rebuilds the drawer list from MenuItems.menuItems, keeping only MenuDrawerModel entries,
     * then resets entries by status. NewMember resets two types; every other status resets six.
     * Reassigning the adapter makes the list show the rebuilt entries.
     */
    fun updateMenu(memberType: LoginStatus) {
        menuItems.clear()
        menuItems.addAll(MenuItems.menuItems.filterIsInstance<MenuDrawerModel>())
        if (memberType == LoginStatus.NewMember) {
            resetMenuItem(MenuType.LOGIN)
            resetMenuItem(MenuType.OTHER_NOT_LOGGED_IN)
        } else {
            resetMenuItem(MenuType.MEMBER_INFORMATION_SETTING)
            resetMenuItem(MenuType.ICOCA_NUMBER_REGISTRATION)
            resetMenuItem(MenuType.CARD_INFO)
            resetMenuItem(MenuType.FAVORITE)
            resetMenuItem(MenuType.LOGOUT)
            resetMenuItem(MenuType.OTHER_LOGGED_IN)
        }
        mainBinding.menuList.adapter = menuAdapter
    }

    fun setToolbarTitle(title: String) {
        mainBinding.summaryText.text = title
    }

    /**
     * Replaces every entry of the given type, keeping its sub-items. Assigning by index does not
     * change the list's size, so it does not disturb the ongoing iteration.
     */
    fun resetMenuItem(type: MenuType) {
        menuItems.forEachIndexed { index, item ->
            if (item.menuItemDrawer == type) {
                // flags without bit 2: the entry is hidden (MenuDrawerModel), as the member type asks
                menuItems[index] = MenuDrawerModel(type, item.subItems, 0)
            }
        }
    }

    /**
     * Marks any intent that carries data with an app_link_launch extra before routing it.
     * Web-prefix URLs open in the web view, the movie scheme starts the player, and app links
     * parsed as FavoriteTab open the favorite tabs.
     */
    fun handleLaunchIntent(intent: Intent?) {
        if (intent != null && intent.data != null) {
            intent.putExtra("app_link_launch", true)
        }
        // With a null intent or null data this is the string null, which matches no prefix and is
        // then parsed by AppLink.parse.
        val url = intent?.data.toString()
        // The web prefix is the base string followed by the web path, and the full URL, not just
        // its remainder, is opened.
        val webPrefix = resources.getString(R.string.app_link_base) + resources.getString(R.string.app_link_web_path)
        if (url.startsWith(webPrefix)) {
            openWebUrl(intent!!.data.toString(), null)
            return
        }
        // elnolio://movie?id=… plays the video (the player intent of ElnolioUiUtils.applyDeepLink).
        if (intent?.data?.scheme == "elnolio" && intent.data?.host == "movie") {
            startActivity(app.web.bridge.ElnolioUiUtils.applyDeepLink(this, Intent(), intent.data))
            return
        }
        when (val appLink = AppLink.parse(url)) {
            is FavoriteTab -> {
                hideDropdown()
                navController.navigate(
                    R.id.navigation_favorite_tabs,
                    bundleOf("initialTab" to appLink.tabIndex)
                )
            }

            is FavoriteNone -> Unit
            else -> Unit
        }
    }

    /**
     * Writes the launcher icon as a PNG to cache/images/share_icon.png, overwriting it on each
     * call, and shares its content URI together with the text. The authority must match the
     * FileProvider declared as package name plus .provider. Setting clipData alongside the read
     * flag carries the URI grant to the chosen app.
     */
    fun shareText(text: String) {
        val imagesDir = File(cacheDir, "images")
        // mkdirs returns false when the directory already exists, and that result is not needed
        // here.
        imagesDir.mkdirs()
        val iconFile = File(imagesDir, "share_icon.png")
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        FileOutputStream(iconFile).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", iconFile)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.setDataAndType(uri, "text/plain")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.clipData = ClipData.newUri(contentResolver, "shared_image", uri)
        startActivity(Intent.createChooser(shareIntent, null))
    }

    fun showLoading() {
        mainBinding.loadingView.progressContainer.visibility = View.VISIBLE
    }

    fun showHeader() {
        mainBinding.toolbarTop.visibility = View.VISIBLE
        mainBinding.summaryText.visibility = View.VISIBLE
    }

    override fun onDialogCancelled(i: Int, action: Bundle?) {
    }

    /**
     * Dialog 1 with button tag -2 finishes this activity and starts a fresh MainActivity.
     */
    override fun onDialogButtonClicked(i: Int, tag: Int, data: Bundle?) {
        if (i == 1 && tag == -2) {
            finish()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onActivityResult(i: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(i, resultCode, data)
        // Released for every result, so a login screen closed by any means allows the next
        // startLogin.
        loginInProgress = false
        lastRequestCode = i
        // Order matters. 2024, then 2022, results go first whatever their result code. Any other
        // request returning 1, including 2023, takes the user-info branch and does not reach the
        // favorites branch.
        when {
            // Login started for a received ticket
            i == 2024 -> {
                // Resets the app's own activity stack to just this activity before returning to
                // home.
                val application = applicationContext as Application
                application.activityStack.clear()
                application.activityStack.add(this)
                // Navigating home first puts the page opened next on top of home.
                navController.navigate(R.id.navigation_home)
                // Proceeds only for RESULT_OK (-1) or 1. The pending URL takes precedence;
                // otherwise the data is shown as user info. A result of 0 or 99 still leaves the
                // app on home with the stack reset.
                if (resultCode != 99 && (resultCode == RESULT_OK || resultCode == 1)) {
                    pendingUrl?.let { openWebUrl(it, data) } ?: data?.let {
                        handleUserInfoIntent(
                            it,
                            showSuccessToast = false
                        )
                    }
                }
            }

            i == 2022 -> getViewModel().refresh()

            resultCode == 1 -> data?.let {
                handleUserInfoIntent(
                    it,
                    showSuccessToast = false
                )
            }

            // Only request 1 with a result other than 99 and with data reaches here, and any
            // result of 1 was taken above. A non-zero navigation.ActionPath extra is navigated to
            // before the home fragment's online task is queued.
            i == 1 && resultCode != 99 && data != null -> {
                val navigationPath = data.getIntExtra("navigation.ActionPath", 0)
                if (navigationPath != 0) Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
                    .navigate(navigationPath, null, null)
                homeFragmentHolder?.let { holder ->
                    val homeFragment = holder.homeFragment
                    homeFragment.runWhenOnline(HomeFragmentProvider(homeFragment, 4))
                }
            }

            // Plain login finished
            i == 2023 && resultCode != 99 && resultCode != RESULT_CANCELED ->
                navController.navigate(R.id.navigation_favorites)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * enableEdgeToEdge is called before super.onCreate. The order then is: inflate and set the
     * bindings, start collecting login state, build the graph and set its start destination, then
     * the menu, notification bundle, referrer check, launch intent and header, drawer and footer
     * wiring.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        mainBinding = MainBinding.inflate(layoutInflater)
        dropdownBinding = mainBinding.dropdownArea
        setContentView(mainBinding.root)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.loginState.collect { handleLoginState(it, navController) }
            }
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
        // The cast fails if the container holds anything other than a NavHostFragment.
        navController = (fragment as NavHostFragment).navController
        val navGraph = navController.navInflater.inflate(R.navigation.mobile_navigation)
        val intentTicketId = intent.getStringExtra("ticket_id")
        // The extra is removed after reading, so later reads of this intent in this instance no
        // longer take the ticket path.
        intent.removeExtra("ticket_id")
        if (intentTicketId != null) {
            AppLink.ticketLaunchCount++
            navGraph.setStartDestination(R.id.navigation_pending_all_item)
            val parameter = mutableMapOf<String, Any>("ticket_id" to intentTicketId)
            val bundle = bundleOf(
                "screenId" to "eTicketDetails",
                "parameter" to WebParameterData(parameter)
            )
            // The ticket path starts at the pending item with eTicketDetails arguments, and the
            // region click listener is set only on the home path.
            navController.setGraph(navGraph, bundle)
        } else {
            navGraph.setStartDestination(R.id.navigation_home)
            navController.setGraph(navGraph, null)
            val regionLayout = dropdownBinding.regionLayout
            SendEvent.headerRegion.send(this)
            regionLayout.setOnClickListener(MainClickListener(this, 1))
        }
        menuItems.clear()
        // The same filtering as updateMenu, without the per-status resets.
        menuItems.addAll(MenuItems.menuItems.filterIsInstance<MenuDrawerModel>())
        mainViewModel.navigationEvent.value = true
        val bundle = intent.getBundleExtra("NOTIFICATION_TICKET_BUNDLE")
        // Navigates to the pending action only when purchaseId, ticketName and activePeriodEnd are
        // all present. isTransferredTicket defaults to false when absent, and serialNumber is
        // always passed as null.
        if (bundle != null) {
            val string = bundle.getString("purchaseId")
            if (string != null) {
                val z = bundle.getBoolean("isTransferredTicket")
                val string2 = bundle.getString("ticketName")
                if (string2 != null) {
                    val string3 = bundle.getString("activePeriodEnd")
                    if (string3 != null) {
                        val bundle2 = Bundle().apply {
                            putString("serialNumber", null)
                            putString("purchaseId", string)
                            putBoolean("isTransferredTicket", z)
                            putString("ticketName", string2)
                            putString("activePeriodEnd", string3)
                        }
                        navController.navigate(R.id.action_pending, bundle2)
                    }
                }
            }
        }
        val toolbar = mainBinding.toolbarTop
        showHeader()
        visibilityBottomMenu()
        setSupportActionBar(toolbar)

        // The referrer lookup runs in the background on every launch until the
        // CHECKED_INSTALL_REFERRER flag reads true.
        if (!PreferenceStore.getBoolean2(preferences(), PrefKey.CHECKED_INSTALL_REFERRER)) {
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            executor.execute(ReferrerRunnable(4, this, referrerClient))
        }
        val drawerLayout: DrawerLayout = mainBinding.drawerLayout
        // Runs after setGraph, since the launch routes navigate on navController.
        handleLaunchIntent(intent)
        getViewModel().refresh()
        getViewModel().memberState.observe(this, MainResultObserver(this, 0))
        // These four destinations show the drawer icon instead of Up. onSupportNavigateUp builds
        // the same set, and the two must stay in step.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home,
                R.id.nav_settings,
                R.id.areaSelect,
                R.id.navigation_favorites
            ),
            drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        toolbar.setupWithNavController(navController, appBarConfiguration)
        val titleView = mainBinding.summaryText
        val toolbarLogo = mainBinding.toolbarLogo
        navController.addOnDestinationChangedListener(
            MainNavDestinationListener(this, toolbar, toolbarLogo, titleView)
        )
        mainBinding.bottomBar.setOnItemReselectedListener(ReselectListener(this, 4))
        mainBinding.navView.setupWithNavController(navController)
        footerNavView = mainBinding.bottomBar
        footerNavView.setupWithNavController(navController)
        // Setting this listener after setupWithNavController replaces the selection handling that
        // call installed, so FooterItemSelectedListener handles taps on footer items.
        footerNavView.setOnItemSelectedListener(FooterItemSelectedListener(0, this, navController))
        // A null tint list shows the icons in their own colours.
        footerNavView.itemIconTintList = null
        val actionBarDrawerToggle = api.request.DrawerToggleListener(this, drawerLayout, toolbar)
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        // The hamburger indicator is turned off, and a tap on the toolbar navigation goes to
        // MainClickListener(this, 2).
        actionBarDrawerToggle.isDrawerIndicatorEnabled = false
        actionBarDrawerToggle.toolbarNavigationClickListener = MainClickListener(this, 2)
        mainBinding.menuButton.setOnClickListener(MainClickListener(this, 3))
        // When the first-home flag is set, it is cleared and the start call is skipped, so that
        // call runs from the next launch on.
        if (PreferenceStore.getBoolean2(preferences(), PrefKey.IS_FANSHIP_FIRST_HOME)) {
            preferences().putBoolean(PrefKey.IS_FANSHIP_FIRST_HOME, false)
        } else {
            Popinfo.start(this)
        }
    }

    /**
     * Every inflated item starts hidden. The show_area action view provides the badge text view
     * and routes its own clicks, and the login action view gets its click listener.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.top_bar, menu)
        val size = menu.size()
        for (i in 0 until size) menu.getItem(i).isVisible = false
        val item: MenuItem = menu.findItem(R.id.show_area)
        val actionView: View? = item.actionView
        menuBadgeText = actionView?.findViewById(R.id.notification_badge)
        actionView?.setOnClickListener(OptionsItemClickListener(1, this, item))
        menu.findItem(R.id.login).actionView?.setOnClickListener(MainClickListener(this, 0))
        return true
    }

    /**
     * Only intents that carry data are routed, through handleLaunchIntent with the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val data: Uri? = intent.data
        if (data != null) {
            val string: String = data.toString()
            if (!string.startsWith(
                    resources.getString(R.string.app_link_base) + resources.getString(R.string.app_link_web_path)
                )
            ) {
                string.startsWith(
                    resources.getString(R.string.app_link_base) + resources.getString(R.string.app_link_ticket_path)
                )
            }
            handleLaunchIntent(intent)
        }
    }

    /**
     * show_area hides the dropdown and opens the message fragment with message id -1L;
     * weather_icon starts the weather activity. Both still fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val currentNavController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
        when (item.itemId) {
            R.id.show_area -> {
                SendEvent.headerInfo.send(this)
                hideDropdown()
                val bundle = Bundle().apply { putLong("popinfoMessageId", -1L) }
                currentNavController.navigate(R.id.popinfo_message_fragment, bundle, null)
            }

            R.id.weather_icon -> {
                SendEvent.headerWeather.send(this)
                startActivity(Intent(this, WeatherBaseActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        i: Int,
        strings: Array<String>,
        iArr: IntArray
    ) {
        if (i == permissionRequestCode) {
            if (iArr.size == 1) {
                val grantResult = iArr[0]
            }
            return
        }
        super.onRequestPermissionsResult(i, strings, iArr)
    }

    /**
     * Up pops the back stack, or opens the drawer at the four top-level destinations.
     */
    override fun onSupportNavigateUp(): Boolean {
        val currentNavController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
        val fixedSet = setOf(
            R.id.navigation_home,
            R.id.nav_settings,
            R.id.areaSelect,
            R.id.navigation_favorites
        )
        val drawerLayout = mainBinding.drawerLayout
        return currentNavController.navigateUp(AppBarConfiguration(fixedSet, drawerLayout))
    }

    /**
     * Restores the top-level header: visible toolbar with its icon, an unlocked drawer, a dropdown
     * end margin of 50, a visible dropdown and hidden action panels.
     */
    fun resetHeader() {
        val toolbar = mainBinding.toolbarTop
        toolbar.visibility = View.VISIBLE
        toolbar.navigationIcon = getDrawable(R.drawable.ic_bags)
        toolbarShown = true
        setDrawerLocked(false)
        setDropdownMarginEnd(50)
        showDropdown()
        goneWhenNonPendingTickets()
    }

    // Members the screens and listeners call on their host.

    /** True while the header shows the menu icon as its navigation icon. */
    var showingMenuIcon = false

    /** True while the shown ticket web page has history to go back to (set by the page's toolbar update). */
    var webCanGoBack = false

    fun showProgress() = showLoading()

    /**
     * The activity-scoped home view model, the one HomeFragment shares: the drawer menu's requests
     * and the member info results are held there.
     */
    private val campaignHomeViewModel: app.campaign.HomeViewModel by viewModels()

    fun getHomeViewModel(): app.campaign.HomeViewModel = campaignHomeViewModel

    fun getPreferences(): PreferenceStore = preferences()

    /** True while the destination shown is a top-level screen; the drawer is locked elsewhere. */
    @JvmField var isHomeScreen = false

    fun hideProgress() = hideLoading()

    fun showBottomNavigation() = visibilityBottomMenu()

    fun hideBottomNavigation() = goneBottomMenu()

    /** The header title of a web page. */
    fun applyTitle(title: String) = setToolbarTitle(title)

    /** The header title, under the name the web bridge and the course screen call. */
    fun updateBackButtons(title: String) = setToolbarTitle(title)

    /** Cleared by AppWebViewClient when a page locks the drawer. */
    @JvmField var drawerLockPending = false

    /** Opens a web page in the web screen. */
    fun openUrl(url: String) = openWebUrl(url, null)

    /** Builds the drawer menu for the login status. */
    fun updateMenuForLogin(status: LoginStatus) = updateMenu(status)

    /** The header's toolbar views (the main binding holds them). */
    fun toolbarBinding(): MainBinding = mainBinding

    /** Hides the header's action panels (left, right and fourth row). */
    fun hideTopActions() = goneWhenNonPendingTickets()

    /** True while the header shows the menu icon, i.e. the screen is at its top level. */
    val isTopLevel: Boolean
        get() = showingMenuIcon

    /** The favorites screens' toolbar mode: the same ordinals as updateActionButtons. */
    fun updateButtons(mode: app.favorites.FavoriteToolbarMode) =
        updateActionButtons(ActionButtonState.entries[mode.ordinal])

    /**
     * Static wrappers that take the activity explicitly, for callers that invoke these members as
     * statics.
     */
    companion object {
        /** No intent flags (MainResultObserver starts screens with it). */
        const val NO_FLAGS = 0

        /** A login check result, handled as handleLoginState does. */
        @JvmStatic
        fun handleAuthState(activity: MainActivity, state: ResultState, navController: NavController) {
            activity.handleLoginState(state, navController)
        }

        /** setDropdownMarginEnd of the given activity (the destination listener calls it so). */
        @JvmStatic
        fun setDropdownMarginEnd(activity: MainActivity, margin: Int) {
            activity.setDropdownMarginEnd(margin)
        }
    }
}

internal class MainActivityOnCreate2 : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }
}

/*
 * Shows the favorites screen. It inflates a panel with a tab bar and a ViewPager, records a screen
 * event, and after a login-state check builds the pager, the tabs and the host activity's toolbar
 * buttons. Edit mode is kept per content type in the shared FlagViewModel: TICKET uses isVisible,
 * COURSE uses isEnabled and COUPON uses isChecked, and the current type is held in
 * visibilityLiveData. setupViewPager reads binding with !!, so it must run between onCreateView
 * and onDestroyView. The MainActivity toolbar buttons are wired during pager setup and hidden
 * again in onDestroy.
 */
package jp.co.norladex.elnolio.ui.mypage

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.w_2
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import api.request.CallbackDispatcher
import api.request.FavoriteClickListener
import app.favorites.ContentType
import app.favorites.FavoriteCouponListFragment
import app.favorites.FavoriteListFragment
import app.favorites.FavoritePageChangeListener
import app.favorites.FavoriteTicketsFragment
import app.favorites.FlagViewModel
import app.favorites.TabPagerAdapter
import app.favorites.FavoriteToolbarMode
import app.favorites.ViewModelFactory
import app.home.information.TabSelectionListener
import app.ui.binding.PanelBinding
import app.ui.favorite.FavoriteTabRunnable
import app.dispatch.CallbackDispatcher as ResultCallback
import app.campaign.StateObserver
import app.web.bridge.PrefKey
import app.web.bridge.ElnolioUiUtils
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent

class FavoriteFragment : w_2() {

    /**
     * Created on first access from ViewModelFactory.flagViewModelProvider and cast to
     * FlagViewModel; the cast throws if the provider returns another type.
     */
    val viewModel: FlagViewModel by lazy { ViewModelFactory.flagViewModelProvider.invoke() as FlagViewModel }
    /**
     * Set in onCreateView and reset to null in onDestroyView, so code that reads it with !! (such
     * as setupViewPager) must run while the view exists.
     */
    var binding: PanelBinding? = null
    /**
     * Assigned only in setupViewPager; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager
    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * be registered before the fragment reaches its created state; results go to ResultCallback
     * with code 22.
     */
    @JvmField val loginLauncher: ActivityResultLauncher<android.content.Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 22) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    var currentTab = 0
    /** Width of one tab in pixels (FavoriteTabRunnable sizes the indicator with it). */
    var tabWidth = 0

    override fun onCreateView(
        inflater: LayoutInflater, count: ViewGroup?, state: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root. The nested checks below look up cardView, tabLayout, title_bar and view_pager in
        // turn, and the first missing view ends creation with a NullPointerException that names
        // its resource.
        val viewModel = inflater.inflate(R.layout.fragment_favorite, count, false)
        val id = i3.a_2.j(viewModel, R.id.cardView)
        if (id != null) {
            val id2 = i3.a_2.j(viewModel, R.id.tabLayout) as TabLayout?
            if (id2 != null) {
                val id3 = i3.a_2.j(viewModel, R.id.title_bar)
                if (id3 != null) {
                    // The layout root must be a ConstraintLayout; the cast throws otherwise.
                    val viewModel2 = viewModel as ConstraintLayout
                    val id4 = i3.a_2.j(viewModel, R.id.view_pager) as ViewPager?
                    if (id4 != null) {
                        // The binding is kept and the root returned only when all four views
                        // exist.
                        val viewModel3 = PanelBinding(viewModel2, id, id2, id3, id4, 6)
                        this.binding = viewModel3
                        return viewModel2
                    }
                    val id5 = R.id.view_pager
                    val str2 = "Missing required view with ID: "
                    val msg = str2 + viewModel.resources.getResourceName(id5)
                    throw NullPointerException(msg)
                }
                val id6 = R.id.title_bar
                val str3 = "Missing required view with ID: "
                val msg2 = str3 + viewModel.resources.getResourceName(id6)
                throw NullPointerException(msg2)
            }
            val id7 = R.id.tabLayout
            val str4 = "Missing required view with ID: "
            val msg3 = str4 + viewModel.resources.getResourceName(id7)
            throw NullPointerException(msg3)
        }
        val id8 = R.id.cardView
        val str5 = "Missing required view with ID: "
        val msg4 = str5 + viewModel.resources.getResourceName(id8)
        throw NullPointerException(msg4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen event is tagged with the selected region name from the elnolioData
        // preferences, or with a fixed default name when none is stored or the stored value is
        // empty.
        val event = SendEvent.favoriteScreen

        val context = h0()

        val str1 = h0().applicationContext.getSharedPreferences("elnolioData", 0)
                .getString(PrefKey.REGION_NAME_SELECTED.name, "")
        val str2 = if (!str1.isNullOrEmpty()) str1 else "せとうち"

        event.send(context, str2)

        val context4 = h0()
        // The saved bundle is handed to the callback together with this fragment, so the code that
        // runs after the login check receives the same state.
        val dispatchLambda = CallbackDispatcher(10, this, savedInstanceState)

        ElnolioUiUtils.checkLoginState(context4, dispatchLambda as (Any) -> Unit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a MainActivity host has its action and sub-action buttons hidden; any other host is
        // left unchanged.
        val activity = f0() as? MainActivity
        activity?.run {
            // ボタンを非表示にする
            (this.mainBinding.actionButton as Button).visibility = View.GONE
            this.mainBinding.subActionButton.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // lives on; calling setupViewPager after this point throws on binding!!.
        this.binding = null
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Only the view model's translationOffset is written, under the key translationOffset;
        // setupViewPager later passes the bundle it receives on to FavoriteTabRunnable.
        bundle.putFloat("translationOffset", this.viewModel.translationOffset)
    }

    override fun onStop() {
        super.onStop()
        val context = f0()
        val mainActivity = if (context is MainActivity) context else null
        // Whenever the fragment stops, the host toolbar is reset to FavoriteToolbarMode.none if
        // the host is a MainActivity.
        mainActivity?.updateButtons(FavoriteToolbarMode.none)
    }

    fun setupViewPager(state: Bundle?) {
        // Returns without doing anything when r() yields null.
        val ctx = r() ?: return
        val adapter = TabPagerAdapter(ctx.applicationContext, s())
        // Throws when called outside the window from onCreateView to onDestroyView, because
        // binding is null then.
        val pb = this.binding!!
        val vt = pb.extra as ViewPager
        this.viewPager = vt
        vt.adapter = adapter
        val tabs = pb.second as TabLayout
        tabs.setupWithViewPager(viewPager)
        // Only the values 1 and 2 move the pager. A value of 0, a missing argument or any other
        // value (for example 5) leaves page 0 showing, but the raw value still goes to
        // FavoriteTabRunnable.
        val initTab = this.arguments?.getInt("initialTab", 0) ?: 0
        if (initTab in 1..2) {
            viewPager.currentItem = initTab
        }
        // Posting delays FavoriteTabRunnable until the TabLayout has been laid out, so it runs
        // after this method returns.
        tabs.post(FavoriteTabRunnable(state, this, tabs, initTab))
        // Reaches into the TabLayout's children: child 0 holds the tab views, its first child is
        // the first tab, and that tab's child 1 is its label, which is made bold. The casts throw
        // if this structure is different.
        val counter = tabs.getChildAt(0) as ViewGroup
        val tabView = counter.getChildAt(0) as LinearLayout
        val tabTextView = tabView.getChildAt(1) as TextView
        tabTextView.typeface = Typeface.DEFAULT_BOLD
        tabs.addOnTabSelectedListener(TabSelectionListener(tabs, 1))
        val pager = this.viewPager
        val pageChangeListener = FavoritePageChangeListener(this)
        pager.addOnPageChangeListener(pageChangeListener)
        // Runs after the pager listeners are attached, so the toolbar buttons are wired only once
        // the pager exists.
        setupFavoriteToolbar()
        // StateObserver receives each later change of the current content type.
        this.viewModel.visibilityLiveData.f(A(), StateObserver(9, this))
    }

    /**
     * Maps the two flags to one of four modes. For example, enabled true with cancel false gives
     * editEnabled, and enabled false with cancel true gives cancelDisabled.
     */
    fun getToolbarMode(enabled: Boolean, cancel: Boolean): FavoriteToolbarMode {
        // ViewModel を初期化しておく
        viewModel
        return if (cancel) {
            when (enabled) {
                true -> FavoriteToolbarMode.cancelEnabled
                false -> FavoriteToolbarMode.cancelDisabled
            }
        } else {
            when (enabled) {
                true -> FavoriteToolbarMode.editEnabled
                false -> FavoriteToolbarMode.editDisabled
            }
        }
    }

    private fun setupFavoriteToolbar() {
        // Does nothing at all when the host is not a MainActivity.
        val mainActivity = f0() as? MainActivity ?: return
        // 表示中の FavoriteFragment をツールバーのボタンに結び付ける
        val fragments = mainActivity.supportFragmentManager.fragments
        // Only the first NavHostFragment is used, and inside it only the first FavoriteFragment
        // child, so the buttons may end up bound to that instance rather than to this one.
        val navHosts = fragments.filterIsInstance<NavHostFragment>()
        if (navHosts.isNotEmpty()) {
            val children = navHosts[0].childFragmentManager.fragments
            val favoriteFragments = children.filterIsInstance<FavoriteFragment>()
            if (favoriteFragments.isNotEmpty()) {
                val fragment = favoriteFragments[0]
                val bin = mainActivity.mainBinding
                (bin.actionButton as Button).setOnClickListener(FavoriteClickListener(fragment, 0))
                // The action button above gets listener index 0 and the sub-action button gets
                // index 1.
                bin.subActionButton.setOnClickListener(FavoriteClickListener(fragment, 1))
            }
        }
        // The edit-enabled mode is applied even when no NavHostFragment or FavoriteFragment was
        // found; in that case the buttons keep whatever listeners they had before.
        mainActivity.updateButtons(FavoriteToolbarMode.editEnabled)
    }

    fun setEditMode(enabled: Boolean) {
        // Only this fragment's own child fragments are searched. If none has the expected type,
        // the flag is still stored but no list changes mode.
        val fragments = childFragmentManager.fragments

        // The current content type selects the branch; a null or unlisted type returns without
        // sending an event or changing any flag.
        val contentType: ContentType? = this.viewModel.visibilityLiveData.d() as ContentType?

        val fragment = when (contentType) {
            // Only the TICKET branch yields a fragment and falls through to the call after the
            // when; COURSE and COUPON do their own work and return.
            ContentType.TICKET -> {
                val label = SendEvent.favoriteTicketEdit
                val context = h0()
                // The region name falls back to the default name when it is missing or empty, the
                // same way as in onViewCreated.
                val prefs =
                    h0().applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                val screenName =
                    prefs.getString(PrefKey.REGION_NAME_SELECTED.name, "")?.ifEmpty { "せとうち" }
                        ?: "せとうち"
                label.send(context, screenName)

                this.viewModel.isVisible = enabled

                fragments.filterIsInstance<FavoriteTicketsFragment>().firstOrNull()
            }

            ContentType.COURSE -> {
                val favoriteCouponEdit = SendEvent.favoriteCourseEdit
                val context = h0()
                val prefs =
                    context.applicationContext.getSharedPreferences("elnolioData", 0)
                val regionName = prefs.getString(PrefKey.REGION_NAME_SELECTED.name, "")
                favoriteCouponEdit.send(
                    context,
                    regionName?.ifEmpty { "せとうち" } ?: "せとうち"
                )
                // COURSE stores its flag in isEnabled and tells the list through updateCheckboxes
                // rather than setEditMode.
                this.viewModel.isEnabled = enabled
                val fl = fragments.filterIsInstance<FavoriteListFragment>().firstOrNull()
                if (fl != null) fl.updateCheckboxes(enabled)
                return
            }

            ContentType.COUPON -> {
                val favoriteCouponEdit = SendEvent.favoriteCouponEdit
                val context = h0()
                val prefs =
                    context.applicationContext.getSharedPreferences("elnolioData", 0)

                val regionName = prefs.getString(PrefKey.REGION_NAME_SELECTED.name, "")
                val screenName = regionName?.ifEmpty { "せとうち" } ?: "せとうち"
                favoriteCouponEdit.send(context, screenName)
                // COUPON keeps its flag in isChecked and switches the coupon list through its own
                // setEditMode.
                this.viewModel.isChecked = enabled
                val clf = fragments.filterIsInstance<FavoriteCouponListFragment>().firstOrNull()
                if (clf != null) clf.setEditMode(enabled)
                return
            }

            else -> return
        }
        fragment?.setEditMode(enabled)
    }

    /**
     * Writes the same per-type flag as setEditMode, but sends no event and calls no child
     * fragment. Afterwards contentType is handed to visibilityLiveData, which is the live data
     * setEditMode branches on and setupViewPager observes.
     */
    fun setTabEditMode(contentType: ContentType, enabled: Boolean) {
        when (contentType) {
            ContentType.COUPON -> {
                this.viewModel.isChecked = enabled
            }

            ContentType.TICKET -> {
                this.viewModel.isVisible = enabled
            }

            ContentType.COURSE -> {
                this.viewModel.isEnabled = enabled
            }
        }
        this.viewModel.visibilityLiveData.j(contentType)
    }
}

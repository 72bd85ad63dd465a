/*
 * Shows a ViewPager2 of campaign banners with a TabLayout indicator, both found in
 * layout_banner_view_pager when the view is built. setup() gives the pager its adapter, tab
 * mediator and page-change callback, so submitted lists only appear once it has run.
 * submitCampaigns() adds a wrap-around copy at each end of any list of two or more and starts on
 * the first real page.
 */
package jp.co.norladex.elnolio.ui.custom

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.picker.CampaignListAdapter as BannerAdapter
import app.picker.PagerCallbackWrapper
import com.google.android.material.tabs.TabLayout
import app.ui.tabs.TabLayoutMediator
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.repository.entity.Campaign

class BannerViewPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val tabLayout: TabLayout?
    @JvmField val viewPager: ViewPager2?
    // The pending auto-scroll of the banner; PagerCallbackWrapper stops it on drag and restarts it on idle.
    @JvmField var autoScrollHandler: Handler? = null
    /**
     * Built on first use, so setup() and submitCampaigns() share the same adapter instance.
     */
    private val viewPagerAdapter by lazy {
        BannerAdapter(app.picker.CampaignDiffCallback())
    }

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_banner_view_pager,
            this,
            false
        )
        // missingId always holds the view being looked up, so a failed lookup reports that id;
        // layout_indicator is only checked for presence and not kept.
        var missingId = R.id.layout_indicator
        var tab: TabLayout? = null
        var pager: ViewPager2? = null
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_indicator) != null) {
            missingId = R.id.tab_layout
            tab = ViewBindings.findChildViewById(view, R.id.tab_layout)
            if (tab != null) {
                missingId = R.id.pager
                pager = ViewBindings.findChildViewById(view, R.id.pager)
            }
        }
        if (tab == null || pager == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        viewPager = pager
        tabLayout = tab

        // The layout is inflated with attachToRoot false and added here; the cast throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        addView(view as ConstraintLayout)
    }

    fun setup() {
        viewPager?.adapter = viewPagerAdapter

        // ViewPager2 keeps its pages in an internal RecyclerView as child 0, and turning off its
        // overscroll removes the edge glow. The cast is not nullable, so this relies on the
        // constructor having set viewPager.
        val recyclerView = viewPager?.getChildAt(0) as RecyclerView
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        // Keeps two pages on each side built, so neighbouring banners and the wrap-around copies
        // are ready before a swipe reaches them.
        viewPager?.offscreenPageLimit = 2

        if (tabLayout != null && viewPager != null) {
            // The tab setup lambda is empty, so the tabs get no text or icon.
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
        }
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(PagerCallbackWrapper(this, 0))
        }
    }

    fun submitCampaigns(list: List<Campaign>) {
        // A single banner is shown as it is, with no copies, and the indicator is hidden;
        // INVISIBLE still keeps its space in the layout. An empty list skips this branch and
        // reaches list.first(), which throws NoSuchElementException.
        if (list.size == 1) {
            tabLayout?.visibility = INVISIBLE

            val adapter = viewPagerAdapter
            val pageList = list.toList()

            adapter.d.b(pageList, null)

            viewPager?.setCurrentItem(0)

            return
        }

        // For [A, B, C] the pages become [C, A, B, C, A], so pageList has size 5 and lastIndex 4.
        val head = list.first()

        // 先頭に最後の要素、末尾に最初の要素を追加する
        val pageList = arrayListOf(list.last())
        pageList.addAll(list)
        pageList.add(head)

        viewPagerAdapter.d.b(pageList, null)

        // Hides the tabs at 0 and 4, the two copies, so the indicator shows one tab for each real
        // banner.
        tabLayout?.getTabAt(0)?.view?.visibility = View.GONE
        tabLayout?.getTabAt(pageList.lastIndex)?.view?.visibility = View.GONE

        // Index 1 is the first real banner, A in the example, so a swipe back from it reaches the
        // copy of the last banner.
        viewPager?.setCurrentItem(1)
    }

    fun setOnPageClick(onClick: (Campaign) -> Unit) {
        // Each item the adapter passes in is cast back to Campaign; any other type throws
        // ClassCastException.
        viewPagerAdapter.listener = object : w6.l_2<Any?, Unit> { override fun invoke(p1: Any?) = onClick(p1 as Campaign) }
    }

    fun setPageHorizontalPadding(padding: Int) {
        viewPager?.setPadding(padding, 0, padding, 0)
    }

    companion object {
        const val defaultState = 0
    }

    /** The pager, also read through this accessor from Java (PostedUiTask). */
    fun getViewPager(): ViewPager2? = viewPager
}

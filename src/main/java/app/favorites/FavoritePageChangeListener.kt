/*
 * Only page selection matters here; both scroll callbacks are left empty. The tab index is stored
 * first. It is then mapped to a ContentType, and that type's own flag on the fragment's view model
 * is passed to setTabEditMode.
 */
package app.favorites

import androidx.viewpager.widget.ViewPager
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment

/**
 * Follows the favorites pager: the selected page becomes the parent's current tab, and the tab's
 * own edit flag is handed back to the parent so that its toolbar and list follow the new tab.
 */
class FavoritePageChangeListener(private val fragment: FavoriteFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        fragment.currentTab = position
        // A position beyond the ContentType values still becomes the current tab, but edit mode is
        // left untouched.
        val contentType = ContentType.values().getOrNull(position) ?: return
        val flags = fragment.viewModel
        // The when has no else branch, so a new ContentType needs its own flag here.
        val editing = when (contentType) {
            ContentType.TICKET -> flags.isVisible
            ContentType.COUPON -> flags.isChecked
            ContentType.COURSE -> flags.isEnabled
        }
        fragment.setTabEditMode(contentType, editing)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}

/*
 * Reacts to a TabLayout selection in one of four ways chosen by mode, with target cast to the type
 * that mode needs. Mode 0 stores the selected position in a notification view model and sends a
 * SendEvent for tab 0 or 1, tagged with the saved region name. Mode 1 bolds the selected tab's
 * label and restores the default typeface when the tab is unselected. Mode 2 moves a ViewPager to
 * the selected position, and any other mode moves a ViewPager2 with smooth scrolling.
 */
package app.home.information

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.web.bridge.PrefKey
import com.google.android.material.tabs.TabLayout
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent
import jp.co.norladex.elnolio.ui.home.notification.NotificationTabFragment

class TabSelectionListener(
    private val target: Any,
    private val mode: Int,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (mode) {
            0 -> {
                val alias = target as NotificationTabFragment
                alias.notificationViewModel.selectedTabPosition.value = tab!!.position
                val region = alias.requireContext().applicationContext.getSharedPreferences(
                    "elnolioData",
                    Context.MODE_PRIVATE
                ).getString(
                    PrefKey.REGION_NAME_SELECTED.name, ""
                ).let {
                    // An absent or empty saved region falls back to a fixed default name.
                    if (it.isNullOrEmpty()) "\u305b\u3068\u3046\u3061" else it
                }
                // Positions other than 0 and 1 send no event.
                when (tab.position) {
                    0 -> {
                        SendEvent.homeNotificationForyouTab.send(
                            alias.requireContext(),
                            region
                        )
                    }
                    1 -> {
                        SendEvent.homeNotificationInfoTab.send(
                            alias.requireContext(),
                            region
                        )
                    }
                }
            }

            // This assumes the tab strip is the layout's first child and that each tab view's
            // second child is its TextView; any other layout makes a cast fail.
            1 -> {
                (((target as TabLayout).getChildAt(0) as ViewGroup)!!.getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1)
                    .let { it as TextView }
                    .typeface = Typeface.DEFAULT_BOLD
            }

            2 -> {
                (target as ViewPager).currentItem = tab!!.position
            }

            else -> {
                (target as ViewPager2).setCurrentItem(tab!!.position, true)
            }
        }
    }

    /**
     * Only mode 1 undoes anything on unselection.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (mode) {
            1 -> {
                (((target as TabLayout).getChildAt(0) as ViewGroup)!!.getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1)
                    .let { it as TextView }
                    .typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Reselection does nothing in any mode.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    // Styling hooks for tab states; currently no-ops
    private fun TabLayout.Tab.styleHidden() {
    }

    private fun TabLayout.Tab.styleReset() {
    }

    private fun TabLayout.Tab.styleSelected() {
    }

    private fun TabLayout.Tab.styleNormal() {
    }
}

/*
 * Handles clicks for several MainActivity controls, with the action number given at construction
 * picking the behaviour. Action 0 opens the settings screen, action 1 opens the area spinner, and
 * any other value besides 2 goes back and switches the toolbar to a back icon. Action 2 handles
 * the toolbar navigation icon: it pops the back stack on detail and ticket screens. Otherwise,
 * while a web navigation is in progress, it closes and rewinds the ticket web views. Failing that,
 * it opens the drawer at top level or goes back. The activity's navigationInProgress flag and
 * navigationCount are read and changed here, so clicks depend on state left by earlier ones.
 */
package api.request

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.web.bridge.ElnolioUiUtils
import jp.co.norladex.elnolio.AreaCustomSpinner
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment
import jp.co.norladex.elnolio.ui.ticket.TicketReceiveFragment
import jp.quavalor.popinfo.sdk.PopinfoUiUtils

/**
 * action is fixed per instance, and any value other than 0, 1 or 2 takes the else branch.
 */
class MainClickListener(val activity: MainActivity, val action: Int) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> PopinfoUiUtils.showPopinfoSettings(activity)
            1 -> (activity.dropdownBinding.topView as AreaCustomSpinner).run {
                // The flag is set before performClick, so the spinner's own click handling already
                // sees allowOpen as true.
                allowOpen = true
                performClick()
            }
            2 -> {
                val navController = activity.navController
                val destId = navController.currentDestination?.id
                // The receive screen pops only when not at top level; at top level it falls
                // through to the else branch below.
                if (destId == R.id.courseDetailFragment ||
                    destId == R.id.navigation_ticket_management ||
                    (destId == R.id.navigation_ticket_receive && !activity.isTopLevel)
                ) {
                    Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).popBackStack()
                }

                else {
                    // The flag is cleared first; the ticket receive branch may set it again when
                    // more navigations remain.
                    if (destId != null && activity.navigationInProgress) {
                        activity.navigationInProgress = false
                        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
                        // Takes the first child of the nav host as the current fragment; get(0)
                        // throws if the host has no child fragments.
                        val fragment = (navHost as NavHostFragment).getChildFragmentManager().getFragments().get(0)

                        if (fragment is TicketManagementFragment) {
                            val webView = fragment.webView
                            if (webView != null) {
                                val pendingUrl = fragment.pendingUrl
                                val expectedUrl = pendingUrl.toString()
                                var currentUrl = webView.url

                                // The close event is sent before any history change, so it reaches
                                // the page that is currently shown.
                                webView.loadUrl("javascript:sendCloseEvent();")

                                // Step back through the history until the page that was opened first
                                while (webView.canGoBack() && currentUrl != null &&
                                        !E6.h_2.K(currentUrl, expectedUrl, false)) {
                                    // currentUrl is re-read from the back-forward list after each
                                    // step, and the loop stops when history runs out, the URL is
                                    // null or the helper check on the two URLs passes.
                                    webView.goBack()
                                    currentUrl = webView.copyBackForwardList().currentItem?.url
                                }
                            }
                            // This runs even when the fragment has no web view.
                            fragment.updateToolbarNavigation()
                        }

                        if (fragment is TicketReceiveFragment) {
                            fragment.webView.loadUrl("javascript:sendCloseEvent();")
                            // With navigationCount 2 it drops to 1 and the flag is set again, so
                            // the next click repeats this path; with 1 it drops to 0 and the flag
                            // stays cleared.
                            if (activity.navigationCount > 0) {
                                activity.navigationCount--
                                if (activity.navigationCount > 0) {
                                    activity.navigationInProgress = true
                                }
                                ElnolioUiUtils.handleBackNavigation(activity, activity.navController)
                            }
                        }
                    }
                    else if (activity.isTopLevel) {
                        if (destId == R.id.courseDetailFragment)
                            Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.courseListFragment, null, null)
                        else (activity.mainBinding.rowOne as DrawerLayout).open()
                    } else {
                        // Not at top level and no navigation in progress, so the click is treated
                        // as a system back press.
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            else -> {
                // The title is hidden and the back icon set after the back press has been
                // dispatched.
                activity.onBackPressedDispatcher.onBackPressed()
                activity.mainBinding.titleText.visibility = View.GONE
                (activity.mainBinding.toolbarTop as Toolbar).navigationIcon =
                        activity.getDrawable(R.drawable.ic_back)
            }
        }
    }
}

/*
 * Looks up the main activity's navigation host on each reselect and pops its back stack down to
 * the destination whose id equals the tapped menu item's id.
 */
package listener

import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R

/**
 * A tap on the footer tab already shown goes back to that tab's first screen. kind 4 is
 * MainActivity's bottom bar.
 */
class ReselectListener(
    private val activity: MainActivity,
    private val kind: Int
) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
                // If there is no host fragment of that type under that id, the tap is ignored.
                as? NavHostFragment ?: return
        // false keeps the tab's start destination on the stack. If that destination is not on the
        // stack, nothing is popped.
        host.navController.popBackStack(item.itemId, false)
    }
}

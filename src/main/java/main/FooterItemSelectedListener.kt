/*
 * Handles bottom-bar selection by resetting the activity header for kind 0 and then handing the
 * item to NavigationUI with the shared NavController.
 */
package main

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import jp.co.norladex.elnolio.MainActivity

/**
 * Footer taps of MainActivity: the header is reset to its default and the tapped tab is opened
 * through the navigation graph. kind 0 is the bottom bar.
 */
class FooterItemSelectedListener(
    private val kind: Int,
    private val activity: MainActivity,
    private val navController: NavController
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (kind == 0) {
            // The reset happens before navigating, even when the item matches no destination.
            activity.resetHeader()
        }
        // Its result tells the bar whether to mark the item selected; it is false when no
        // destination matches the item id.
        return NavigationUI.onNavDestinationSelected(item, navController)
    }
}

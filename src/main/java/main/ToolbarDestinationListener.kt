package main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.R

/**
 * Keeps MainActivity's header in step with the screen: the home screen shows the logo, every other
 * screen its label as the title.
 */
class ToolbarDestinationListener(
    private val activity: MainActivity,
    private val toolbar: Toolbar,
    private val logo: ImageView,
    private val titleView: TextView
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val home = destination.id == R.id.navigation_home
        logo.visibility = if (home) View.VISIBLE else View.GONE
        titleView.text = if (home) "" else destination.label ?: ""
        toolbar.title = ""
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}

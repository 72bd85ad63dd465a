package common

import android.app.Activity
import app.web.bridge.ElnolioUiUtils
import app.web.bridge.TabTarget

/** App links MainActivity is opened with. */
object AppLink {
    /** How many times MainActivity was started on a ticket (extra "ticket_id"). */
    @JvmField
    var ticketLaunchCount = 0

    /** A login starts: a ticket launch waiting for it is now handled by the login. */
    @JvmStatic
    fun onLoginStart(activity: Activity) {
        if (ticketLaunchCount > 0 && activity.intent?.getStringExtra("ticket_id") == null) {
            ticketLaunchCount = 0
        }
    }

    /** The favorites tab a link opens (FavoriteTab), or FavoriteNone. */
    @JvmStatic
    fun parse(url: String): TabTarget = ElnolioUiUtils.parseFavoriteTab(url)
}

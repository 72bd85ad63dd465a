package dispatch

import com.google.android.exoplayer2.ExoPlayer
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment

/**
 * kind selects the action: 0 updates the player's skip-silence flag, and any other value shows or hides
 * the bottom navigation of the fragment's activity.
 */
class DispatchTask(val kind: Int, val target: Any, val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The player tells its listeners only when the flag actually changes.
                (target as ExoPlayer).skipSilenceEnabled = flag
            }
            else -> {
                val fragment = (target as TicketManagementFragment)
                val frag = fragment
                // This may run after the fragment was paused or detached, so the activity is
                // touched only while the fragment is added, resumed and hosted by MainActivity.
                if (frag.isAdded && !frag.isRemoving && frag.isResumed && frag.activity is MainActivity) {
                    if (flag) {
                        (frag.activity as MainActivity).showBottomNavigation()
                    } else {
                        (frag.activity as MainActivity).hideBottomNavigation()
                    }
                }
            }
        }
    }
}

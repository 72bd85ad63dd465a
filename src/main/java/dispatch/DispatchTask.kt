package dispatch

import app.prefs.PrefKey
import app.store.StoreEvent
import app.ticket.TicketHolder
import com.google.android.gms.internal.measurement.K1_2
import common.iteratorError
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment

/**
 * kind selects the action: 0 updates the session's active flag, and any other value shows or hides
 * the bottom navigation of the fragment's activity.
 */
class DispatchTask(val kind: Int, val target: Any, val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val store = (target as K1_2).c
                val prefs = PrefKey.level
                val holder = store as TicketHolder
                // Event 1017 is posted only when the flag actually changes, so repeating the same
                // value has no effect.
                if (holder.session.active != flag) {
                    holder.session.active = flag
                    holder.session.notifier.post(holder.session.notifier.nextId(), 1017, StoreEvent(14))
                    val iterator = holder.session.listeners.iterator()
                    if (iterator.hasNext()) {
                        throw iteratorError(iterator)
                    }
                }
            }
            else -> {
                val fragment = (target as TicketManagementFragment)
                val perms = TicketManagementFragment.requiredPermissions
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

/*
 * Forwards a click on the action view to the activity's onOptionsItemSelected with the stored
 * item; both the clicked view and the call's result are ignored.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem
import android.view.View

/** A click on a menu item's action view handled as a selection of the item (kind 1: the top bar). */
class OptionsItemClickListener(
    private val kind: Int,
    private val activity: Activity,
    private val item: MenuItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onOptionsItemSelected(item)
    }
}

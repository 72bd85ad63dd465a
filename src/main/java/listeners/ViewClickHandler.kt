/*
 * Dispatches clicks by kind against a target cast to the screen that kind names. For kind 14 the
 * ID is checked, stored, confirmed in a dialog, and the dialog's buttons hand off to
 * IcocaFragmentLambda.
 */
package listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.login.IcocaFragmentLambda
import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment

/**
 * Button clicks of a screen, by kind. 14 is the "next" button of ICOCASmartFragment: the entered
 * ICOCA ID goes into the view model and, once the user confirms, is submitted
 * (IcocaFragmentLambda 5); cancelling logs the cancel (IcocaFragmentLambda 6). An empty ID does
 * nothing.
 */
class ViewClickHandler(
    private val kind: Int,
    private val target: Any,
    private val view: View?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            14 -> {
                val fragment = target as ICOCASmartFragment
                // Without a binding there is no field to read, so the click is dropped.
                val binding = fragment.binding ?: return
                // Trimmed first, so an ID made only of spaces counts as empty and is ignored.
                val id = binding.editIcocaId.text?.toString()?.trim().orEmpty()
                if (id.isEmpty()) {
                    return
                }
                // Stored before the dialog opens, so the view model holds the ID even when the
                // user then cancels.
                fragment.getViewModel().idText = id
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(fragment.getString(R.string.icoca_confirm_message, id))
                    .setPositiveButton(android.R.string.ok) { _, _ -> IcocaFragmentLambda(fragment, 5).invoke() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> IcocaFragmentLambda(fragment, 6).invoke() }
                    .show()
            }
            else -> throw IllegalStateException("Unknown click kind $kind")
        }
    }
}

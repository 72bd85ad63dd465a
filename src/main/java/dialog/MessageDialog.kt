package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import jp.co.norladex.elnolio.R

/**
 * A notice with a title, a message and one OK button that just closes it (the login screens' input
 * errors). Title and message are kept in the arguments, so the dialog survives recreation.
 */
class MessageDialog() : DialogFragment() {

    constructor(title: String?, message: String?) : this() {
        arguments = Bundle().apply {
            putString(ARG_TITLE, title)
            putString(ARG_MESSAGE, message)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        return AlertDialog.Builder(requireContext())
            .setTitle(args?.getString(ARG_TITLE))
            .setMessage(args?.getString(ARG_MESSAGE))
            .setPositiveButton(R.string.dialog_ok, null)
            .create()
    }

    private companion object {
        const val ARG_TITLE = "title"
        const val ARG_MESSAGE = "message"
    }
}

package app.picker

import android.os.Bundle
import androidx.fragment.app.Fragment
import jp.co.norladex.elnolio.R

/**
 * The fixed notice dialogs: each has its message and an OK button, and is shown as a
 * MessageDialogFragment2 in the fragment's child fragment manager, so the fragment (a
 * DialogResultListener) gets onDialogButtonClicked with the request code it passed.
 */
enum class LocationFailureEvent(val requestCode: Int, val messageRes: Int) {
    /** The terms of use were updated since the user agreed (SplashFragment, request 1002). */
    TERMS_UPDATED(1002, R.string.dialog_terms_updated),

    /** The user tried to go on without agreeing to the terms of use. */
    TERMS_AGREEMENT_WARNING(1, R.string.dialog_terms_agreement_warning),

    /** The current location could not be found. */
    CURRENT_LOCATION_FAILURE(1, R.string.dialog_current_location_failure);

    /** Shows this notice; the button reports requestCode to the fragment. */
    fun show(requestCode: Int, fragment: Fragment) {
        val args = Bundle()
        args.putString("message", fragment.getString(messageRes))
        args.putString("positive_label", fragment.getString(R.string.dialog_ok))
        args.putBoolean("cancelable", false)
        args.putInt("request_code", requestCode)
        val dialog = MessageDialogFragment2()
        dialog.arguments = args
        dialog.show(fragment.childFragmentManager, name)
    }

    companion object {
        /** Shows the notice that belongs to requestCode (the first one declared for it). */
        fun show(requestCode: Int, fragment: Fragment) {
            entries.first { it.requestCode == requestCode }.show(requestCode, fragment)
        }
    }
}

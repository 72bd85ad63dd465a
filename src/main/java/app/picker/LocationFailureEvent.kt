/*
 * Each constant bundles a request code with its message and button resources. show() turns these
 * into a non-cancellable dialog whose arguments use the same keys as DialogBuilder.
 */
package app.picker

import android.os.Bundle
import androidx.fragment.app.Fragment
import jp.co.norladex.elnolio.R

/**
 * The fixed notice dialogs: each has its message and an OK button, and is shown as a
 * MessageDialogFragment2 in the fragment's child fragment manager, so the fragment (a
 * DialogResultListener) gets onDialogButtonClicked with the request code it passed.
 */
enum class LocationFailureEvent(
    val requestCode: Int,
    val messageRes: Int,
    val positiveRes: Int = R.string.dialog_ok,
    /** 0: the dialog has no second button. */
    val negativeRes: Int = 0,
) {
    /** The terms of use were updated since the user agreed (SplashFragment, request 1002). */
    TERMS_UPDATED(1002, R.string.dialog_terms_updated),

    /** The user tried to go on without agreeing to the terms of use. */
    TERMS_AGREEMENT_WARNING(1, R.string.dialog_terms_agreement_warning),

    /** The current location could not be found. */
    CURRENT_LOCATION_FAILURE(1, R.string.dialog_current_location_failure),

    /** A newer version is required (SplashFragment, request 1001): the only way on is the store. */
    APP_FORCE_UPDATE(1001, R.string.dialog_app_force_update, R.string.dialog_update_button),

    /** A newer version exists (SplashFragment, request 1000): update in the store, or go on. */
    APP_UPDATE(1000, R.string.dialog_app_update, R.string.dialog_update_button, R.string.dialog_later_button);

    /** Shows this notice; the button reports requestCode to the fragment. */
    fun show(requestCode: Int, fragment: Fragment) {
        val args = Bundle()
        args.putString("message", fragment.getString(messageRes))
        args.putString("positive_label", fragment.getString(positiveRes))
        // A negativeRes of 0 means no negative label is put, so of these notices only APP_UPDATE
        // gets a second button.
        if (negativeRes != 0) args.putString("negative_label", fragment.getString(negativeRes))
        // Cancelable is always false here, unlike DialogBuilder's default.
        args.putBoolean("cancelable", false)
        args.putInt("request_code", requestCode)
        val dialog = MessageDialogFragment2()
        dialog.arguments = args
        // The constant's name is used as the fragment tag, so different notices get different
        // tags.
        dialog.show(fragment.childFragmentManager, name)
    }

    companion object {
        /** Shows the notice that belongs to requestCode (the first one declared for it). */
        fun show(requestCode: Int, fragment: Fragment) {
            // Request code 1 belongs to two notices, so show(1, …) always shows
            // TERMS_AGREEMENT_WARNING. A code that matches no notice makes first() throw
            // NoSuchElementException.
            entries.first { it.requestCode == requestCode }.show(requestCode, fragment)
        }
    }
}

/*
 * Builds an AlertDialog whose message and buttons are chosen by mode. Any mode other than 0 takes
 * the mode 1 path.
 */
package app.favorites

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.web.transition.DialogClickListener
import jp.co.norladex.elnolio.R

/**
 * Asks the user to allow location in the system settings.
 *
 * Mode 0 (location permission refused): "settings" opens this app's page in the system settings
 * and "cancel" runs [callback]. Mode 1: "settings" runs [callback] (which opens the settings
 * screen the caller wants) and "cancel" only closes the dialog.
 */
class LocationSettingDialog(@JvmField val callback: Function0<*>, @JvmField val mode: Int) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.location_setting_title)
            .setMessage(if (mode == 0) R.string.location_setting_message else R.string.location_setting_service_message)
        // In mode 0, both buttons go through SettingsDialogListener with separate codes: 0 for the
        // positive button and 1 for the negative. Other modes give only the positive button a
        // listener, DialogClickListener with code 1.
        if (mode == 0) {
            builder.setPositiveButton(R.string.location_setting_open, SettingsDialogListener(this, 0))
            builder.setNegativeButton(R.string.location_setting_cancel, SettingsDialogListener(this, 1))
        } else {
            builder.setPositiveButton(R.string.location_setting_open, DialogClickListener(this, 1))
            // With a null listener, the negative button does nothing beyond the dialog's own
            // dismissal.
            builder.setNegativeButton(R.string.location_setting_cancel, null)
        }
        return builder.create()
    }
}

/*
 * When a bottom sheet dialog is shown, sets its peek height to the full height of the
 * appBottomSheetLayout view, so the collapsed sheet shows all of that view.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.co.norladex.elnolio.R

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val appBottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = appBottomSheetDialog.findViewById<View>(R.id.appBottomSheetLayout)
        if (bottomSheet != null) {
            val behavior = appBottomSheetDialog.behavior
            behavior.setPeekHeight(bottomSheet.height)
            // Relays out two levels up so the new peek height takes effect.
            bottomSheet.parent.parent.requestLayout()
        }
    }
}

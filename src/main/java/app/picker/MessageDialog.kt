/*
 * Builds a dialog that cannot be cancelled and shows message, a button labelled with buttonText
 * and a cancel button. Their clicks go to DeleteConfirmClickListener with indices 0 and 1. Callers
 * set message and buttonText before the dialog is created. onAttach takes the click listener from
 * the target fragment.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.R
import app.ui.binding.PanelBinding

class MessageDialog() : DialogFragment() {
    @JvmField var eventId: String? = null
    @JvmField var clickListener: CustomDialogClickListener? = null
    var binding: PanelBinding? = null
    @JvmField var message: String = ""
    @JvmField var buttonText: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the target fragment is missing or does not implement
        // CustomDialogClickListener.
        clickListener = targetFragment as CustomDialogClickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = PanelBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        val dialog = Dialog(requireContext())
        //ダイアログのタイトルを非表示
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        //FLAG_LAYOUT_IN_SCREENを解除
        dialog.window?.setFlags(FLAG_FULLSCREEN, FLAG_LAYOUT_IN_SCREEN)
        //ダイアログ背景を透明にする
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root as ConstraintLayout)
        // In this binding, first is the message text, extra is the labelled button and second is
        // the cancel button.
        val messageView = binding.first as TextView
        val positiveView = binding.extra as Button
        val neutralView = binding.second as Button
        // message and buttonText are read only here, so changing them after creation does not
        // update the views.
        messageView.text = message
        positiveView.text = buttonText
        positiveView.setOnClickListener(
            DeleteConfirmClickListener(
                this,
                0
            )
        )
        neutralView.text = getString(R.string.cancel)
        neutralView.setOnClickListener(DeleteConfirmClickListener(this, 1))
        // Back presses and outside touches do not dismiss it; only the two buttons are offered.
        this.isCancelable = false
        return dialog
    }
}

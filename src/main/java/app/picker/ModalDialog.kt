/*
 * Shows a dialog that cannot be cancelled, with two caller-labelled buttons and a cancel button;
 * each click goes to RouteMenuClickListener with index 0, 1 or 2. Callers set eventId and the two
 * button texts. onSaveInstanceState stores them under fixed keys, and onCreateDialog restores them
 * when a saved bundle is passed, so they survive recreation. onAttach takes the click listener
 * from the target fragment. onActivityCreated stretches the window to the full screen, and onStart
 * then sets it to 90 percent width with content height.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.R
import app.ui.binding.PanelBinding

class ModalDialog : DialogFragment(){
    @JvmField var eventId: String? = null
    @JvmField var clickListener: CustomDialogClickListener? = null
    @JvmField var firstButtonText: String = ""
    @JvmField var secondButtonText: String = ""
    var binding: PanelBinding? = null
    /**
     * These keys must match the ones read at the top of onCreateDialog, or the restored values
     * come back as defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("modalId", eventId)
        outState.putString("positiveText", firstButtonText)
        outState.putString("negativeText", secondButtonText)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets full screen width and height, e.g. 1080 by 2000 stays 1080 by 2000; onStart runs
        // later and sets the layout again.
        dialog!!.window!!.let {
            val params = it.attributes
            with(resources.displayMetrics) {
                params.width = (widthPixels * 1.0).toInt()
                params.height = (heightPixels * 1.0).toInt()
            }
            it.attributes = params
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Saved values replace the fields only on recreation; a missing text key falls back to "",
        // and eventId becomes null if its key is absent.
        if (savedInstanceState != null) {
            eventId = savedInstanceState.getString("modalId")
            firstButtonText = savedInstanceState.getString("positiveText", "")
            secondButtonText = savedInstanceState.getString("negativeText", "")
        }


        val builder = Dialog(requireContext())
        val view1 = LayoutInflater.from(context)
            .inflate(R.layout.fragment_alert_dialog, null, false)

        // Checks five IDs in order and advances missingId first, so the exception names the first
        // absent view; alert_message_view must exist but is not kept in the binding.
        val root = run {
            var missingId = R.id.alert_message_view
            if (ViewBindings.findChildViewById<LinearLayout>(view1, R.id.alert_message_view) != null) {
                missingId = R.id.alert_positive_view
                val positiveView = ViewBindings.findChildViewById<Button>(view1, R.id.alert_positive_view)
                if (positiveView != null) {
                    missingId = R.id.alert_neutral_view
                    val neutralView = ViewBindings.findChildViewById<Button>(view1, R.id.alert_neutral_view)
                    if (neutralView != null) {
                        missingId = R.id.alert_negative_view
                        val negativeView = ViewBindings.findChildViewById<Button>(view1, R.id.alert_negative_view)
                        if (negativeView != null) {
                            missingId = R.id.divider_view
                            val dividerView = ViewBindings.findChildViewById<View>(view1, R.id.divider_view)
                            if (dividerView != null) {
                                return@run PanelBinding(view1 as ConstraintLayout, positiveView, neutralView, negativeView, dividerView, 3)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(
                view1.resources.getResourceName(missingId)
            ))
        }
        binding = root

        //ダイアログのタイトルを非表示
        builder.window?.requestFeature(Window.FEATURE_NO_TITLE)
        //FLAG_LAYOUT_IN_SCREENを解除
        builder.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        //ダイアログ背景を透明にする
        builder.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))


        // The content goes in after requestFeature, as Android requires. setFlags' mask clears
        // only FLAG_LAYOUT_IN_SCREEN and leaves the FLAG_FULLSCREEN bit unchanged.
        builder.setContentView(root.root as ConstraintLayout)
        val positiveView = root.third as Button
        val negativeView = root.second as Button
        val neutralView = root.first as Button
        // firstButtonText labels the index 0 button and secondButtonText labels the index 1
        // button; the third button shows the cancel string with index 2.
        positiveView.text = firstButtonText
        positiveView.setOnClickListener(RouteMenuClickListener(this, 0))
        negativeView.text = secondButtonText
        negativeView.setOnClickListener(RouteMenuClickListener(this, 1))

        neutralView.text = getString(R.string.cancel)
        neutralView.setOnClickListener(RouteMenuClickListener(this, 2))
        // Back presses and outside touches do not dismiss it.
        this.isCancelable = false
        return builder
    }
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // Needs a target fragment that implements CustomDialogClickListener; otherwise the cast
        // throws.
        clickListener = targetFragment as CustomDialogClickListener
    }
    override fun onStart() {
        super.onStart()
        // For example, 1080 pixels wide gives 972; the height follows the content and replaces the
        // full height set in onActivityCreated.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * .9).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding, because its views belong to the destroyed dialog layout.
        binding = null
    }
}

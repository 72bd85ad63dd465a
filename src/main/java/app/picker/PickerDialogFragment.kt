/*
 * Builds a dialog with a number wheel and two buttons, and the "MODE" argument fills the wheel
 * from ViewUtils.GENDER_NAMES or ViewUtils.PREFECTURE_NAMES. onCreateDialog inflates the layout
 * and confirms each required child exists. It then builds a ListItemBinding, styles the window and
 * wires both buttons. onActivityCreated and onStart resize the window in that order, so onStart's
 * size is the one that remains. The host comes from targetFragment in onAttach, and binding lives
 * from dialog creation until onDestroyView.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding.ListItemBinding
import androidx.viewbinding.ViewBindings

class PickerDialogFragment : DialogFragment() {

    @JvmField var listener: CustomDialogClickListener? = null

    /**
     * Set only after every child lookup succeeds, so the !! reads that follow in onCreateDialog
     * cannot meet null.
     */
    var binding: ListItemBinding? = null

    init {
        ArrayList<String>()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val view: View = LayoutInflater.from(context)
            .inflate(2131558469, null, false)
        // Each required child view is checked in turn; the first missing one is reported
        var missingId = 2131362099
        // missingId is updated before each lookup, so any failed lookup drops through to the throw
        // carrying the ID that came back null.
        if (ViewBindings.findChildViewById(view, 2131362099) as ConstraintLayout? != null) {
            missingId = 2131362102
            if (ViewBindings.findChildViewById(view, 2131362102) as ConstraintLayout? != null) {
                missingId = 2131362906
                val button = ViewBindings.findChildViewById(view, 2131362906) as Button?
                if (button != null) {
                    missingId = 2131362935
                    val picker = ViewBindings.findChildViewById(view, 2131362935) as NumberPicker?
                    if (picker != null) {
                        missingId = 2131363078
                        val button1 = ViewBindings.findChildViewById(view, 2131363078) as Button?
                        if (button1 != null) {
                            binding = ListItemBinding(view as ConstraintLayout, button, picker, button1, 4)
                            dialog.window?.let {
                                // requestFeature must come before setContentView, which is why the
                                // window is set up before the content is attached.
                                it.requestFeature(Window.FEATURE_NO_TITLE)
                                it.setFlags(
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                )
                                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            dialog.setContentView(binding!!.root as ConstraintLayout)
                            val extra = binding!!.extra as Button
                            val contentView = binding!!.contentView as Button
                            val actionView = binding!!.actionView as NumberPicker
                            // This button only dismisses; it never reaches listener or the picker.
                            extra.setOnClickListener { dismiss() }
                            isCancelable = true
                            // A missing or unrecognised MODE leaves the picker at its defaults and
                            // gives contentView no click listener.
                            val mode = arguments?.getString("MODE")
                            when (mode) {
                                "GENDER" -> {
                                    actionView.displayedValues = null
                                    // NumberPicker shows displayedValues[value - minValue], so a
                                    // value of 2 in the range 1..3 shows element 1, and the array
                                    // needs at least three entries.
                                    actionView.displayedValues = ViewUtils.GENDER_NAMES
                                    actionView.minValue = 1
                                    actionView.maxValue = 3
                                    // Without wrapping, scrolling stops at the first and last
                                    // entries instead of cycling round.
                                    actionView.wrapSelectorWheel = false
                                    contentView.setOnClickListener {
                                        // The only difference from the PREFECTURE handler is the
                                        // last argument, 0 here and 1 there.
                                        TimePickerClickListener(this, actionView, 0).onClick(it)
                                    }
                                }
                                "PREFECTURE" -> {
                                    actionView.displayedValues = null
                                    actionView.displayedValues = ViewUtils.PREFECTURE_NAMES
                                    actionView.minValue = 1
                                    // A value of 47 shows element 46, so PREFECTURE_NAMES needs at
                                    // least 47 entries.
                                    actionView.maxValue = 47
                                    actionView.wrapSelectorWheel = false
                                    contentView.setOnClickListener {
                                        TimePickerClickListener(this, actionView, 1).onClick(it)
                                    }
                                }
                            }
                            return dialog
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the resource name makes the message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.apply {
            val params = attributes
            val dm = resources.displayMetrics
            params.width = (dm.widthPixels * 1.0).toInt()
            // For example, a 2000 px tall display gives 1920 px, with the width kept at the full
            // screen width.
            params.height = (dm.heightPixels * .96).toInt()
            attributes = params
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // The as cast throws if targetFragment is null or does not implement
        // CustomDialogClickListener.
        this.listener = targetFragment as CustomDialogClickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference frees the inflated views, and binding stays null until
        // onCreateDialog runs again.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onActivityCreated, so its size replaces the earlier one; a 1080 px
        // wide display gives a 972 px width and a height that wraps the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

}

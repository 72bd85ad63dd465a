/*
 * Reacts to focus changes on a view in one of three ways chosen by kind, casting target to the
 * type that case expects. A target of any other type makes the cast throw ClassCastException when
 * focus changes.
 */
package app.ui.schedule

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.inputlayout.InputLayoutController
import app.inputlayout.InputLayoutField
import jp.co.norladex.elnolio.ui.plan.input.ScheduleSearchInputFragment

class FocusChangeListener(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // kind 0 expects the search input fragment, kind 1 the input layout controller, and any
        // other value the input layout field.
        when (kind) {
            0 -> {
                val fragment = target as ScheduleSearchInputFragment
                val imm = fragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is toggled only when focus is gained; losing focus does nothing in
                // this case.
                if (hasFocus) imm.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            1 -> {
                val controller = target as InputLayoutController
                // This runs on both gaining and losing focus, writing the controller's current
                // text back into it.
                controller.setText(controller.currentText())
            }
            else -> {
                val field = target as InputLayoutField
                // focused is set before refreshState so that the refresh sees the new focus;
                // losing focus also clears the highlight.
                field.focused = hasFocus
                field.refreshState()
                if (!hasFocus) {
                    field.setHighlighted(false)
                    field.hasHighlight = false
                }
            }
        }
    }
}

/*
 * Keeps two radio groups on the ICOCA smart screen mutually exclusive and sets the edit text to
 * match the choice. Kind 0 enables the field and opens the keyboard; any other kind empties and
 * disables it.
 */
package app.login

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment

/**
 * With kind == 0 a selection clears the campaign group. Any other value clears the ticket group.
 */
class RadioCheckedListener(
    private val fragment: ICOCASmartFragment,
    private val kind: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A selection in one group clears the other one; its listener is detached meanwhile so it does not fire
        when (kind) {
            0 -> {
                // checkedId is -1 when a group is cleared, so only a real selection touches the
                // other group and the edit text.
                if (checkedId != -1) {
                    fragment.binding!!.campaignRadioGroup.setOnCheckedChangeListener(null);
                    fragment.binding!!.campaignRadioGroup.clearCheck()
                    // Reattaches the listener the fragment stores for that group, cast to the
                    // listener type, so later taps in that group are handled again.
                    fragment.binding!!.campaignRadioGroup.setOnCheckedChangeListener(fragment.campaignCheckListener.value as RadioGroup.OnCheckedChangeListener)
                    with(fragment.binding!!.editText) {

                        isEnabled = true
                        requestFocus()

                        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // SHOW_IMPLICIT asks for the keyboard without forcing it, once focus has
                        // moved to the field.
                        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
                // Set on every call, even when the selection was only cleared.
                fragment.getViewModel().isProcessingLive.value = true
            }
            else -> {
                if (checkedId != -1) {
                    fragment.binding!!.ticketRadioGroup.setOnCheckedChangeListener(null);
                    fragment.binding!!.ticketRadioGroup.clearCheck()
                    fragment.binding!!.ticketRadioGroup.setOnCheckedChangeListener(fragment.ticketCheckListener.value as RadioGroup.OnCheckedChangeListener)
                    fragment.binding!!.editText.text.clear()
                    fragment.binding!!.editText.isEnabled = false
                }
                fragment.getViewModel().isProcessingLive.value = true
            }
        }
    }
}

/*
 * A clickable span, underlined in the link colour, that forwards clicks to the OnClickListener
 * held as the second item of its pair.
 */
package app.login

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkClickableSpan(private val pair: Pair<*, *>) : ClickableSpan() {
    override fun onClick(widget: View) {
        val mSpannable = (widget as TextView).text
        // Collapses the selection to the start and redraws, so no highlight is left after a tap.
        Selection.setSelection(mSpannable as Spannable, 0)
        widget.invalidate()
        (pair.second as View.OnClickListener).onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = true
    }
}

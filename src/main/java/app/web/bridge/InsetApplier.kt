/*
 * Keeps a view clear of system bars by recomputing one edge from a fixed base offset plus the
 * current inset on each dispatch, so repeated dispatches never pile up.
 * ElnolioUiUtils.applyTopInsetMargin creates it in mode 0 with the view's original top margin.
 */
package app.web.bridge

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetApplier(val offset: Int, val mode: Int) : OnApplyWindowInsetsListener {

    // Mode 0 adds the top inset to the top margin; any other mode adds the bottom inset to the bottom padding
    override fun onApplyWindowInsets(view: View, result: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val topInset: Int = result.getInsets(519).top
                val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = offset + topInset
                view.setLayoutParams(layoutParams)
            }
            else -> {
                val bottomInset: Int = result.getInsets(2).bottom
                val paddingLeft: Int = view.getPaddingLeft()
                val paddingTop: Int = view.getPaddingTop()
                val paddingRight: Int = view.getPaddingRight()
                // Left, top and right padding are kept, but the bottom is replaced, so earlier
                // bottom padding is lost unless it was passed as offset.
                view.setPadding(paddingLeft, paddingTop, paddingRight, offset + bottomInset)
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return result
    }
}

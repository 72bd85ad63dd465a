/*
 * A thin forwarding facade: each function only calls the ElnolioUiUtils member of the same role
 * and returns its result. @JvmStatic lets Java callers reach them as static methods.
 */
package app.web.bridge

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The UI helpers some callers name UiUtils; each member hands over to the same one of [ElnolioUiUtils]. */
object UiUtils {
    @JvmStatic
    fun handleApiError(fragment: Fragment, error: Throwable, requestCode: Int) =
        ElnolioUiUtils.handleApiError(fragment, error, requestCode)

    @JvmStatic
    fun setVisibleOrGone(view: View, show: Boolean) = ElnolioUiUtils.setVisibleOrGone(view, show)

    @JvmStatic
    fun setDiscountPriceText(context: Context, textView: TextView, previousPrice: String?, discountPrice: String) =
        ElnolioUiUtils.setDiscountPriceText(context, textView, previousPrice, discountPrice)

    /**
     * Returns the width ElnolioUiUtils computes for the card at index among total; explicitWidth,
     * null included, is passed through unchanged.
     */
    @JvmStatic
    fun setCardWidth(view: View, index: Int, total: Int, explicitWidth: Int?): Int =
        ElnolioUiUtils.setCardWidth(view, index, total, explicitWidth)

    /** Readies an input view before it is shown: closes the soft keyboard it may hold. */
    @JvmStatic
    fun prepareView(view: View) = ElnolioUiUtils.hideKeyboard(view)
}

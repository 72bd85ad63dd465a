/*
 * Shows or hides the ICOCA smart screen's bottom area as the soft keyboard opens or closes. On
 * every global layout pass it judges this by how much of the content view the visible window frame
 * leaves out.
 */
package app.login

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment

class GlobalLayoutKeyboardListener(
    private val fragment: ICOCASmartFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        val contentView: View = fragment.contentView ?: return
        contentView.getWindowVisibleDisplayFrame(r)
        val screenHeight = contentView.height
        // E.g. a 2000 px content view with a visible frame from 0 to 1200 gives 800, which is
        // above 200, so the keyboard counts as open.
        val keypadHeight = screenHeight - (r.bottom - r.top)

        if (keypadHeight > 200) {
            // keyboard is opened
            fragment.binding!!.guideline.setGuidelinePercent(1f)
            fragment.binding!!.bottomLayout.visibility = View.GONE
            (fragment.activity as MainActivity).hideBottomNavigation()
        } else {
            // keyboard is closed
            fragment.binding!!.guideline.setGuidelinePercent(if (fragment.enableSkipButton) 0.74f else 0.87f)
            fragment.binding!!.bottomLayout.visibility = View.VISIBLE
            (fragment.activity as MainActivity).showBottomNavigation()
        }
    }
}

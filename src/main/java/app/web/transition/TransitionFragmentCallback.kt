/*
 * Holds a fragment and a kind; invoke acts on that fragment and returns nothing.
 */
package app.web.transition

import androidx.navigation.fragment.NavHostFragment
import jp.co.norladex.elnolio.ui.web.TransitionFragment

/**
 * Follow-up actions of the web screen, chosen by [kind]: 1 runs after the login tokens were handed
 * to the page while a refresh was pending (clears the flag and reloads the page); 2 runs when the
 * login-error dialog closes (goes back to the previous screen when there is one).
 */
class TransitionFragmentCallback(
    private val fragment: TransitionFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                // The flag is cleared even when webView is null and nothing reloads.
                fragment.pendingRefresh = false
                fragment.webView?.reload()
            }
            else -> {
                // Every kind other than 1 lands here. With an empty back stack nothing happens,
                // and the screen stays.
                if (fragment.parentFragmentManager.backStackEntryCount > 0) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
        }
    }
}

/*
 * Called with the failure of the handled request, or with null on success. Only a successful home
 * transition clears the two fanship boot keys.
 */
package app.favorites

import android.content.Context
import app.web.bridge.PrefKey

/**
 * Runs after the my page bridge handled a page's "next screen" request. When the page sent the
 * user home and that went through, the pending fanship boot links are dropped, so the new home
 * screen does not open them a second time.
 */
class PrefKeyRemover(private val bridge: WebAppInterface, private val isHome: Boolean) : Function1<Throwable?, Unit> {
    override fun invoke(failure: Throwable?) {
        if (!isHome || failure != null) {
            return
        }
        // Both keys are removed in one edit, and apply() writes that edit to the "elnolioData"
        // preferences asynchronously.
        bridge.activity.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit()
            .remove(PrefKey.BOOT_FANSHIP_FAVORITE_TAB.name)
            .remove(PrefKey.BOOT_FANSHIP_MESSAGE_ID.name)
            .apply()
    }
}

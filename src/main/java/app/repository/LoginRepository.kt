/*
 * Builds an intent to the main activity and starts it from the login activity.
 */
package app.repository

import android.content.Intent
import jp.co.norladex.elnolio.MainActivity
import jp.co.norladex.elnolio.ui.login.LoginActivity

/**
 * Starts the app's logged-in session once [activity] has saved the new tokens (BackgroundTask id
 * 5): the main screen is brought to the front (an existing one is reused, not stacked again).
 */
fun startLogin(activity: LoginActivity) {
    val intent = Intent(activity, MainActivity::class.java)
    // CLEAR_TOP together with SINGLE_TOP hands the intent to an existing main activity through
    // onNewIntent instead of recreating it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    activity.startActivity(intent)
}

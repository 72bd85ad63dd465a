/*
 * Opens an install-referrer connection and returns at once. The asynchronous setup callback then
 * stores the result in the elnolioData preferences and closes the connection.
 */
package referrer

import android.content.Context
import app.web.bridge.PrefKey
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Reads the install referrer once (kind 4, from MainActivity): the referrer text is stored and
 * PrefKey.CHECKED_INSTALL_REFERRER set, so later launches skip the check.
 */
class ReferrerRunnable(
    private val kind: Int,
    private val context: Context,
    private val client: InstallReferrerClient
) : Runnable {
    override fun run() {
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val prefs = context.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                // Only OK and FEATURE_NOT_SUPPORTED set the checked flag. Any other code leaves it
                // unset, so a later launch asks again.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // A failed read still marks the check done and stores an empty referrer.
                        val referrer = try {
                            client.installReferrer.installReferrer
                        } catch (e: Exception) {
                            null
                        }
                        prefs.edit()
                            .putString("INSTALL_REFERRER", referrer ?: "")
                            .putBoolean(PrefKey.CHECKED_INSTALL_REFERRER.name, true)
                            .apply()
                    }
                    // The store has no referrer service: there is nothing to ask later either.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                        prefs.edit().putBoolean(PrefKey.CHECKED_INSTALL_REFERRER.name, true).apply()
                }
                // The connection is closed after every response code, so one run holds the service
                // for one answer only.
                client.endConnection()
            }

            // A dropped service is not retried here, and the flag keeps whatever value it had.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }
}

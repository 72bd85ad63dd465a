/*
 * Combines the legacy NetworkInfo with the newer capabilities query into one NetworkState; each
 * flag is true only when its source says so.
 */
package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.net.ConnectivityManagerCompat
import app.flow.NetworkState

/**
 * The state of the active network: connected, validated by the system, metered, not roaming.
 * No active network gives all false except metered as the system reports it.
 */
@Suppress("DEPRECATION")
fun activeNetworkState(connectivityManager: ConnectivityManager): NetworkState {
    val info = connectivityManager.activeNetworkInfo
    val capabilities = try {
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    } catch (e: SecurityException) {
        // Without the needed permission the capabilities are treated as absent, so validated comes
        // out false.
        null
    }
    val isValidated = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    // The last flag is true only when info exists and reports no roaming, so with no active
    // network it is false, like connected.
    return NetworkState(
        info?.isConnected == true,
        isValidated,
        ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager),
        info?.isRoaming == false
    )
}

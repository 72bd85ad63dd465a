/*
 * Forwards default-network events to the monitor without using the callback's own arguments. Each
 * event rereads the active network, and setState drops a result equal to the last one.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Default-network callback of [NetworkCallbackMonitor]: each change of the default network's
 * capabilities, and its loss, reports the freshly read network state to the monitor.
 */
class NetworkStateCallback(private val monitor: NetworkCallbackMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        monitor.setState(activeNetworkState(monitor.connectivityManager))
    }

    override fun onLost(network: Network) {
        monitor.setState(activeNetworkState(monitor.connectivityManager))
    }
}

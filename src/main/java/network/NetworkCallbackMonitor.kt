/*
 * Reports the network state through activeNetworkState and gets change notices by registering
 * NetworkStateCallback as the default network callback. register and unregister pass the same
 * callback instance, so they must be called in pairs. Their IllegalArgumentException and
 * SecurityException are caught, so a failed call leaves the monitor unregistered instead of
 * crashing.
 */
package network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Tracks the network state through the default network callback of [ConnectivityManager].
 */
class NetworkCallbackMonitor(context: Context, viewModel: TaskExecutor) : 
    BaseMonitor(context, viewModel) {

    val connectivityManager = 
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A single instance is kept because ConnectivityManager unregisters only a callback object it
     * has registered.
     */
    val networkCallback = NetworkStateCallback(this)

    override fun getNetworkState(): Any? {
        return activeNetworkState(connectivityManager)
    }

    @SuppressLint("MissingPermission")
    override fun register() {
        // Registering the same callback twice throws IllegalArgumentException, which is caught
        // here.
        try {
            Logger.get()
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Logger.get()
        } catch (e: SecurityException) {
            Logger.get()
        }
    }

    override fun unregister() {
        try {
            Logger.get()
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Logger.get()
        } catch (e: SecurityException) {
            Logger.get()
        }
    }
}

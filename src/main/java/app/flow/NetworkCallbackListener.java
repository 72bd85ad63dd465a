package app.flow;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.Logger;

import G6.q0_2;

import I6.q_2;
import I6.r_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks call c(null) on scope first and then send to tracker. A capabilities change sends
 * TabTarget.INSTANCE, and a loss sends a new FavoriteTabTarget(7).
 */
public final class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {
    public final q0_2 scope;
    public final r_2 tracker;

    public NetworkCallbackListener(q0_2 job, r_2 channel) {
        this.scope = job;
        this.tracker = channel;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        // This runs on every capabilities change, not only on loss. The later cast assumes tracker
        // is a q_2.
        this.scope.c(null);
        Logger logger = Logger.get();
        int flags = WorkConstraintsTracking.DEFAULT_FLAGS;
        logger.getClass();
        ((q_2) this.tracker).j(TabTarget.INSTANCE);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.scope.c(null);
        Logger logger = Logger.get();
        int flags = WorkConstraintsTracking.DEFAULT_FLAGS;
        logger.getClass();
        ((q_2) this.tracker).j(new FavoriteTabTarget(7));
    }
}

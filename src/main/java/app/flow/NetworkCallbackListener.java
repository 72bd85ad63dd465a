/*
 * Network callback that turns connectivity events into constraint states and writes them to a
 * channel. A capabilities change reports the constraint as met and a loss reports it as not met.
 * Both callbacks use the non-suspending offer, so neither blocks the thread that delivers them.
 */
package app.flow;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.Logger;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.channels.SendChannel;
import androidx.work.impl.constraints.ConstraintsState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks call c(null) on scope first and then send to tracker. A capabilities change sends
 * ConstraintsMet.INSTANCE, and a loss sends a new ConstraintsNotMet(7).
 */
public final class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {
    /**
     * Job created elsewhere; cancelling a job that is already finished or cancelled has no effect,
     * so repeated callbacks are harmless here.
     */
    public final Job scope;
    /**
     * Channel for the states; offer returns false when the value cannot be added without waiting,
     * and that result is not checked, so such a state is dropped.
     */
    public final SendChannel<ConstraintsState> tracker;

    public NetworkCallbackListener(Job job, SendChannel<ConstraintsState> channel) {
        this.scope = job;
        this.tracker = channel;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        // Cancelling comes first, so the job is stopped even if the send below throws.
        this.scope.cancel((java.util.concurrent.CancellationException) null);
        Logger logger = Logger.get();
        int flags = WorkConstraintsTracking.DEFAULT_FLAGS;
        logger.getClass();
        this.tracker.offer(ConstraintsState.ConstraintsMet.INSTANCE);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.scope.cancel((java.util.concurrent.CancellationException) null);
        Logger logger = Logger.get();
        int flags = WorkConstraintsTracking.DEFAULT_FLAGS;
        logger.getClass();
        this.tracker.offer(new ConstraintsState.ConstraintsNotMet(7));
    }
}

/*
 * Constraint controller for work whose constraints carry a required network request. Changes are
 * reported through track, which wraps an ApiCallCoroutine built from the constraints and this
 * controller in a callback flow. The polling query isCurrentlyConstrained is rejected for every
 * spec this controller handles. The timeout is fixed at construction.
 */
package app.flow;

import android.net.ConnectivityManager;

import api.request.ApiCallCoroutine;

import androidx.work.impl.model.WorkSpec;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkRequestConstraintController implements androidx.work.impl.constraints.controllers.ConstraintController {
    public final ConnectivityManager connectivityManager;
    /**
     * Set from DEFAULT_TIMEOUT_MS, 1000 ms; the constructor takes no timeout, so every instance
     * has the same value.
     */
    public final long timeoutMillis;

    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        long timeout = WorkConstraintsTracking.DEFAULT_TIMEOUT_MS;
        this.connectivityManager = connectivityManager;
        this.timeoutMillis = timeout;
    }

    @Override
    public final boolean isCurrentlyConstrained(WorkSpec taskSpec) {
        // This throws for any spec that hasConstraint accepts. For every other spec it returns false.
        if (hasConstraint(taskSpec)) {
            throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        }
        return false;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow track(androidx.work.Constraints constraints) {
        // Null constraints are rejected before any coroutine block is built.
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        ApiCallCoroutine apiCall = new ApiCallCoroutine(constraints, this, null, 14);
        // callbackFlow gives a cold flow, so the ApiCallCoroutine block runs again for each
        // collector rather than once per call to track.
        return kotlinx.coroutines.flow.FlowKt.callbackFlow((kotlin.jvm.functions.Function2) apiCall);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // A null spec throws here; a non-null spec without a network request returns false, which
        // in turn makes isCurrentlyConstrained return false for it.
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // A spec is handled here only when it requires a network request.
        return workSpec.constraints.getRequiredNetworkRequest() != null;
    }
}

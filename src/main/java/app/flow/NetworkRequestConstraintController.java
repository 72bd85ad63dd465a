package app.flow;

import android.net.ConnectivityManager;

import api.request.ApiCallCoroutine;

import app.util.p;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * The timeout is always WorkConstraintsTracking.DEFAULT_TIMEOUT_MS, which is 1000 ms. The
 * constructor takes no value for it.
 */
public final class NetworkRequestConstraintController implements a1.d_2 {
    public final ConnectivityManager connectivityManager;
    public final long timeoutMillis;

    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        long timeout = WorkConstraintsTracking.DEFAULT_TIMEOUT_MS;
        this.connectivityManager = connectivityManager;
        this.timeoutMillis = timeout;
    }

    @Override
    public final boolean a(p taskSpec) {
        // This throws for any spec that c accepts. For every other spec it returns false.
        if (c(taskSpec)) {
            throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        }
        return false;
    }

    @Override
    public final J6.c_2 b(U0.d_2 constraints) {
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        ApiCallCoroutine apiCall = new ApiCallCoroutine(constraints, this, null, 14);
        return new J6.c_2(apiCall, EmptyCoroutineContext.INSTANCE, -2, 1);
    }

    @Override
    public final boolean c(p workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // A spec is handled here only when j.a() is non-null.
        return workSpec.j.a() != null;
    }
}

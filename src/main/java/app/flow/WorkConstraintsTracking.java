package app.flow;

import G6.d0_2;
import G6.y_2;

import androidx.work.Logger;

import api.request.ApiCallCoroutine;

import app.util.p;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class WorkConstraintsTracking {
    public static final int DEFAULT_FLAGS;
    public static final long DEFAULT_TIMEOUT_MS;

    static {
        // DEFAULT_FLAGS is 0 and DEFAULT_TIMEOUT_MS is 1000 ms. NetworkRequestConstraintController
        // reads the timeout.
        DEFAULT_FLAGS = 0;
        Logger.tagWithPrefix("WorkConstraintsTracker");
        DEFAULT_TIMEOUT_MS = 1000L;
    }

    // 指定ディスパッチャ上で制約の監視を開始し、その Job を返す
    public static final d0_2 trackConstraints(T.g_2 tracker, p taskSpec, CoroutineDispatcher coroutineContext, ConstraintListener constraintListener) {
        Intrinsics.checkNotNullParameter(tracker, "<this>");
        Intrinsics.checkNotNullParameter(coroutineContext, "dispatcher");
        Intrinsics.checkNotNullParameter(constraintListener, "listener");
        // Each call creates a new Job, so every tracked spec gets its own handle. That Job goes
        // into the launch context and is returned to the caller.
        d0_2 trackingJob = new d0_2();
        y_2.o(y_2.a(E6.i.t(coroutineContext, trackingJob)), null, 0, new ApiCallCoroutine(tracker, taskSpec, constraintListener, null, 15), 3);
        return trackingJob;
    }
}

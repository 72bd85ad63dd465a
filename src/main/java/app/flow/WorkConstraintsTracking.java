/*
 * Holds shared tracking constants and a helper that starts listening for a work spec's constraint
 * changes and forwards each one to a ConstraintListener.
 */
package app.flow;


import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public abstract class WorkConstraintsTracking {
    public static final int DEFAULT_FLAGS;
    /**
     * Copied into each NetworkRequestConstraintController at construction.
     */
    public static final long DEFAULT_TIMEOUT_MS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.tagWithPrefix("WorkConstraintsTracker");
        DEFAULT_TIMEOUT_MS = 1000L;
    }

    // 指定ディスパッチャ上で制約の監視を開始し、その Job を返す
    public static final Job trackConstraints(WorkConstraintsTracker tracker, WorkSpec taskSpec, CoroutineDispatcher coroutineContext, ConstraintListener constraintListener) {
        Intrinsics.checkNotNullParameter(tracker, "<this>");
        Intrinsics.checkNotNullParameter(coroutineContext, "dispatcher");
        Intrinsics.checkNotNullParameter(constraintListener, "listener");
        // The listener's onConstraintsChanged is passed as a method reference, so each state the
        // tracker reports for taskSpec reaches it together with the spec; taskSpec itself is not
        // null-checked here.
        Job trackingJob = WorkConstraintsTrackerKt.listen(tracker, taskSpec, coroutineContext, constraintListener::onConstraintsChanged);
        return trackingJob;
    }
}

package V0;

import java.util.concurrent.CancellationException;

/**
 * Stand-in for WorkManager 2.10's androidx.work.impl.WorkerStoppedException, which the served
 * work-runtime 2.9.1 does not have: the cancellation a stopped worker's job ends with, carrying
 * the stop reason in a.
 */
public final class t_2 extends CancellationException {
    public final int a;

    public t_2(int reason) {
        super("Worker was stopped, reason " + reason);
        this.a = reason;
    }
}

/*
 * Runnable that passes its stored RolloutPayload to its TaskReceiver when run. Both values of kind
 * take the same path.
 */
package app.tasks3;

import app.handlers.TaskReceiver;

import rollout.RolloutPayload;

public final class DelegatingRunnable implements Runnable {
    public final TaskReceiver receiver;
    public final RolloutPayload payload;

    /**
     * Any value works: both branches of run make the same receive call.
     */
    public final int kind;

    public DelegatingRunnable(TaskReceiver taskReceiver, RolloutPayload rolloutPayload, int kind) {
        this.kind = kind;
        this.receiver = taskReceiver;
        this.payload = rolloutPayload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.receiver.receive(this.payload);
                return;
            default:
                this.receiver.receive(this.payload);
                return;
        }
    }
}

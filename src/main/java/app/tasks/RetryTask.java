package app.tasks;

import app.logs.LogFile;

/**
 * Kind 0 posts a kind 1 task to the owner's queue; kind 1 appends the message to the log file
 * unless the lock is active.
 */
public final class RetryTask implements Runnable {

	public final CrashlyticsCore grouped;

	public final long rawDecode;

	public final String encoded;

	public final int kind;

	public RetryTask(CrashlyticsCore owner, long rawDecode, String encoded, int kind) {
		this.kind = kind;
		this.grouped = owner;
		this.rawDecode = rawDecode;
		this.encoded = encoded;
	}

	@Override
	public final void run() {

		switch (this.kind) {
			case 0: {
				CrashlyticsCore owner = this.grouped;
				// Re-posts the same message and value as kind 1, so the write happens later, when
				// the owner's queue runs it.
				owner.workers.queue.post(new RetryTask(owner, this.rawDecode, this.encoded, 1));
				return;
			}

			default: {
				TaskHolder taskHolder2 = this.grouped.taskHolder;
				InstanceLock instanceLock = taskHolder2.scope;
				// A missing lock counts as inactive, so the message is still appended.
				if (instanceLock == null || !instanceLock.active.get()) {
					((LogFile) taskHolder2.sink.current).append(this.encoded, this.rawDecode);
				}
				return;
			}
		}
	}
}

/*
 * Wraps a task so that its thread's priority is set just before the task runs.
 */
package app.concurrent;

import android.os.Process;

/**
 * Runs the wrapped task on a thread whose priority is first set to the given value (the
 * android.os.Process priority scale), as NamedThreadFactory gives its pool threads.
 */
public final class ThreadPriorityRunnable implements Runnable {
    public final Runnable task;
    public final int priority;

    public ThreadPriorityRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // This changes the calling thread's priority, and the new priority stays in effect on that
        // thread after the task returns.
        Process.setThreadPriority(this.priority);
        this.task.run();
    }
}

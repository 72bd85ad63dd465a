/*
 * ThreadFactory that builds threads with the JDK default factory, wraps each task in a
 * ThreadPriorityRunnable, and gives each thread the fixed threadName.
 */
package app.threading;

import app.concurrent.ThreadPriorityRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String threadName;

    public NamedThreadFactory(String str) {
        this.delegate = Executors.defaultThreadFactory();
        this.threadName = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(new ThreadPriorityRunnable(runnable, 1));
        // Every thread from one factory gets the same name, so thread dumps cannot tell them apart
        // by name.
        newThread.setName(this.threadName);
        return newThread;
    }
}

/*
 * A reference-counted system watcher. Listeners are kept in insertion order, register and
 * unregister follow the set turning non-empty or empty, and subclasses call setState when the
 * system reports a change. All set changes and state writes happen under one lock.
 */
package network

import android.content.Context
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Watches one system state for its listeners: the first listener starts the watch (register), the
 * last one leaving stops it (unregister), and each new state is handed to every listener on the
 * main thread.
 */
abstract class BaseMonitor(context: Context, protected val taskExecutor: TaskExecutor) {

    protected val appContext: Context = context.applicationContext

    private val lock = Any()
    /**
     * Because this is a set, adding the same lambda twice neither duplicates it nor calls it
     * again.
     */
    private val listeners = LinkedHashSet<(Any?) -> Unit>()

    /** The last state read or reported; null until a listener has started the watch. */
    @JvmField
    var currentState: Any? = null

    /** Reads the state from the system now. */
    abstract fun getNetworkState(): Any?

    /** Starts receiving system changes. */
    abstract fun register()

    /** Stops receiving system changes. */
    abstract fun unregister()

    fun addListener(listener: (Any?) -> Unit) {
        synchronized(lock) {
            if (listeners.add(listener)) {
                if (listeners.size == 1) {
                    // The state is read before register, so the first listener gets a real value
                    // even if no system change arrives.
                    currentState = getNetworkState()
                    register()
                }
                // The new listener receives the current state synchronously, on the caller's
                // thread and under the lock, unlike later changes.
                listener(currentState)
            }
        }
    }

    fun removeListener(listener: (Any?) -> Unit) {
        synchronized(lock) {
            // Removing an unknown listener, or one of several, leaves the watch running.
            // currentState is not cleared on stop.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                unregister()
            }
        }
    }

    /** Stores a new state and, when it differs from the last one, tells every listener. */
    fun setState(newState: Any?) {
        synchronized(lock) {
            // A null state is always passed on, even after a null; equal non-null states are
            // dropped.
            if (currentState != null && currentState == newState) {
                return
            }
            currentState = newState
            // The list is copied under the lock, so main-thread delivery runs over a fixed list
            // that later add or remove calls do not affect.
            val snapshot = listeners.toList()
            taskExecutor.getMainThreadExecutor().execute {
                snapshot.forEach { it(newState) }
            }
        }
    }
}

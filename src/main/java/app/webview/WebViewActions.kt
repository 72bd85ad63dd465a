/*
 * Hops work onto a view's thread and reports how it ended.
 */
package app.webview

import android.view.View

/**
 * Runs work asked for by a page's JavaScript (which calls in on a binder thread) on the UI thread
 * of the page's view.
 */
object WebViewActions {
    /**
     * Posts [action] to [view]'s UI thread; afterwards [onDone] gets null, or the throwable that
     * [action] threw.
     */
    @JvmStatic
    fun run(view: View, onDone: Function1<Throwable?, Any?>?, action: Function0<Any?>) {
        // post always queues, so action runs later even when called from the UI thread.
        view.post {
            var failure: Throwable? = null
            try {
                action.invoke()
            } catch (t: Throwable) {
                failure = t
            }
            // onDone runs after action either way; Errors are caught too.
            onDone?.invoke(failure)
        }
    }
}

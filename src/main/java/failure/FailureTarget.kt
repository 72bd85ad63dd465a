/*
 * Single-method callback that receives the exception a failed task ended with.
 */
package failure

/** Receives the exception of a failed task (see listeners.FailureListenerLambda). */
fun interface FailureTarget {
    fun onFailure(e: Exception)
}

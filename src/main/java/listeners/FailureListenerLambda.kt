/*
 * Adapts the Play services failure callback to FailureTarget, passing the same exception through
 * unchanged with no filtering or logging.
 */
package listeners

import com.google.android.gms.tasks.OnFailureListener
import failure.FailureTarget

/** A Play services task failure listener that hands the exception on to [target]. */
class FailureListenerLambda(private val target: FailureTarget) : OnFailureListener {
    override fun onFailure(e: Exception) {
        target.onFailure(e)
    }
}

/*
 * Defers a block to a coroutine in the owner's lifecycle scope, which is cancelled along with the
 * owner.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Runs block on the main thread in this owner's lifecycle scope, so it is dropped when the owner
 * is destroyed before the block gets its turn (used to start the next activity and finish this one
 * in one step).
 */
fun LifecycleOwner.runOnLifecycle(block: () -> Unit) {
  // lifecycleScope is bound to the main dispatcher, so the block runs on the main thread whichever
  // thread calls this.
  lifecycleScope.launch { block() }
}

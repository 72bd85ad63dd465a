/*
 * Adapts SplashViewModel.syncData to a coroutine block that takes a scope.
 */
package app.elnolio.sync

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block SplashFragment launches in the view model's scope: runs [syncData] for [viewModel].
 * The continuation argument of the launch call site is not needed.
 */
class DataSyncTask(
        private val viewModel: SplashViewModel,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The launching scope is passed on to syncData.
        viewModel.syncData(scope)
    }
}

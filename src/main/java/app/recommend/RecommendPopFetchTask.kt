/*
 * A suspend function object handed to launch. It holds the values the request needs and, when
 * invoked, passes them to ApiCallCoroutine, which does the fetching and posting.
 */
package app.recommend

import app.campaign.HomeViewModel
import app.db.ApiCallCoroutine
import app.web.bridge.PreferenceStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by the home screen (kind 2) after the points loaded: fetches the regional recommend pop
 * for the rider and posts it to [HomeViewModel.recommendPopEvent] (ApiCallCoroutine.runRecommendPop).
 */
class RecommendPopFetchTask(
    private val viewModel: HomeViewModel,
    private val accessToken: String,
    private val riderId: String,
    private val store: PreferenceStore,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch: the continuation slot is unused (always null there). */
    constructor(
        viewModel: HomeViewModel,
        accessToken: String,
        riderId: String,
        store: PreferenceStore,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(viewModel, accessToken, riderId, store, kind)

    /** Run as a launched coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until runRecommendPop returns, so the launched job completes only after the
        // fetch has run. A new ApiCallCoroutine is made on every run.
        ApiCallCoroutine().runRecommendPop(viewModel, accessToken, riderId, store)
    }
}

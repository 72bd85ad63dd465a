/*
 * Runs one of two suspending blocks chosen by kind; the arity and continuation arguments are not
 * stored.
 */
package api.request

import jp.co.norladex.elnolio.domain.repository.ApiClientManager
import jp.co.norladex.elnolio.domain.repository.IApiService
import kotlin.coroutines.Continuation
import util.ApiHelper

/**
 * Small suspending blocks of SuspendTask, chosen by kind. Kind 1: the subscription-count predicate
 * of kind 2 (true once a subscriber is there, that is the count is above 0). Kind 2: the blocking
 * client configuration request (config/const_mobile.json) of kind 9, run on the IO dispatcher.
 */
class LambdaTask(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        return when (kind) {
            // A value that is not an Int throws ClassCastException. For example, a count of 0
            // gives false and 1 gives true. Every kind other than 1 runs the configuration
            // request.
            1 -> (value as Int) > 0
            else -> ApiHelper.createService(ApiClientManager.Companion, IApiService::class.java).getClientConfig().execute()
        }
    }
}

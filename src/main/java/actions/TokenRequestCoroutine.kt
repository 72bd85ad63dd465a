/*
 * A suspend lambda object for coroutine launches: invoke starts run on the caller's continuation,
 * and run performs the token exchange once and finishes with Unit.
 */
package actions

import app.db.ApiCallCoroutine
import app.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The login token request LoginActivity launches when the login page redirects back with an
 * authorization code and state: the code, state and login id are exchanged for tokens
 * (ApiCallCoroutine.runAuthToken), whose outcome is posted to LoginViewModel.tokenResult.
 * Built as (code, state, loginId, viewModel, continuation, kind); kind 3 is the only one.
 */
class TokenRequestCoroutine(
    private val code: String,
    private val state: String,
    private val loginId: String,
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(scope, continuation)

    private suspend fun run(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): Any? {
        // Any other kind throws IllegalStateException before the token call is made.
        check(kind == 3) { "TokenRequestCoroutine: unknown kind $kind" }
        ApiCallCoroutine().runAuthToken(viewModel, code, state, loginId)
        return Unit
    }
}

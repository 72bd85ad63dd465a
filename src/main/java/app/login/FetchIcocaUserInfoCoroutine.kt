/*
 * Two suspend look-ups that each make one network call on the IO dispatcher and write the outcome
 * into an IcocaViewModel. Each stores a body field plus a flag: true on a status below 400, false
 * on any exception or error status. Each writes only its own fields, so neither overwrites the
 * other's result.
 */
package app.login

import api.request.callNetworkApi
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca
import jp.co.norladex.elnolio.domain.repository.UserInfoIcocaData
import jp.co.norladex.elnolio.domain.repository.UserInfoResponse
import jp.co.norladex.elnolio.domain.repository.UserInfoResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun fetchIcocaUserInfo(viewModel: IcocaViewModel, accessToken: String, memberId: String) {
    var userInfo: UserInfoResponse? = null

    try {
        // Only the call runs on IO; the view model writes below happen back on the caller's
        // dispatcher. The cast checks only that the result is a Response, since the body type is
        // erased.
        val response = withContext(
            Dispatchers.IO
        ) {
            callNetworkApi(
                5,
                accessToken,
                memberId
            )
        } as Response<UserInfoResponseData>
        // Any error status, e.g. 404, is turned into an exception so the catch clears the flag.
        // The stored userInfo then keeps its earlier value.
        if (response.code() >= 400) {
            throw Exception()
        }
        // A success without a body stores null, because the local userInfo is still null, yet the
        // flag is still set to true.
        viewModel.userInfo = response.body()?.response ?: userInfo
        viewModel.isIcocaRegistered = true
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.isIcocaRegistered = false
    }
}

suspend fun fetchIcocaInfo(viewModel: IcocaViewModel, accessToken: String, memberId: String) {
    var userInfo: UserInfoIcoca? = null

    try {
        val response = withContext(Dispatchers.IO) { callNetworkApi(6, accessToken, memberId) } as Response<UserInfoIcocaData>
        if (response.code() >= 400) {
            throw Exception()
        }
        userInfo = response.body()?.response ?: userInfo
        viewModel.userInfoIcoca = userInfo
        viewModel.isIcocaLinked = true
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.isIcocaLinked = false
    }
}

/**
 * The launch block of the two ICOCA look-ups: kind 0 runs [fetchIcocaUserInfo], any other kind
 * [fetchIcocaInfo]. The continuation argument is not used: each launch builds a new instance.
 */
class FetchIcocaUserInfoCoroutine(
    private val viewModel: IcocaViewModel,
    private val accessToken: String,
    private val memberId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 0) {
            fetchIcocaUserInfo(viewModel, accessToken, memberId)
        } else {
            fetchIcocaInfo(viewModel, accessToken, memberId)
        }
    }
}

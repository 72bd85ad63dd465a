/*
 * Runs the login screen's two QR-code look-ups and reports each outcome through a state holder on
 * LoginViewModel: fetchUserInfo uses errorMessage, fetchUserInfoIcoca uses navigationEvent. Both
 * reset the holder to InitialState, make one network call on the IO dispatcher and map the
 * response to SuccessState or FailureState by status code. Any thrown exception goes to
 * ArgsUtils.postError with the same holder.
 */
package app.login

import android.content.Context
import api.request.fetchUserInfoForToken
import api.request.callNetworkApi
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.SuccessState
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca
import jp.co.norladex.elnolio.domain.repository.UserInfoIcocaData
import jp.co.norladex.elnolio.domain.repository.UserInfoResponse
import jp.co.norladex.elnolio.domain.repository.UserInfoResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import parser.ErrorParser
import retrofit2.Response
import util.ArgsUtils

suspend fun fetchUserInfo(viewModel: LoginViewModel, application: Context, qrcode: String) {
    var userInfo: UserInfoResponse?
    val _errorMessage = viewModel.errorMessage
    // Set before the call so observers see a reset. If a 400 arrives without an error body,
    // nothing else is posted and this state remains.
    _errorMessage.value = InitialState

    // runCatching catches every exception from the call and from the cast. The state writes below
    // run back on the caller's dispatcher, not on IO.
    val result = runCatching {
        withContext(Dispatchers.IO) { fetchUserInfoForToken(application, qrcode) } as Response<UserInfoResponseData>
    }
    if (result.isSuccess) {
        val response = result.getOrThrow()
        response.code()
        response.body()?.response.toString()
        // Order matters: every status below 400, even one with no body, is a success carrying the
        // code and the body or null. Only after that are 504, 400 and the rest told apart.
        if (response.code() < 400) {
            userInfo = response.body()?.response
            _errorMessage.value = SuccessState(Pair(response.code(), userInfo))
        } else if (response.code() == 504) {
            _errorMessage.value = FailureState(Exception())
        } else if (response.code() == 400) {
            val errorBody: ResponseBody? = response.errorBody()
            errorBody?.string()?.also { errorMessage ->
                val failureMsg = ErrorParser.parse(errorMessage)
                _errorMessage.value = SuccessState(Pair(response.code(), failureMsg))
            }
        } else {
            // Every other error status, e.g. 401 or 503, ends here with E_002, while 504 alone
            // gets an exception with no message.
            _errorMessage.value = FailureState(Exception("E_002"))
        }
    }

    result.exceptionOrNull()?.also {
        ArgsUtils.postError(it, _errorMessage)
    }
}

suspend fun fetchUserInfoIcoca(viewModel: LoginViewModel, application: Context, qrcode: String) {
    var userInfo: UserInfoIcoca?
    val _errorMessage = viewModel.navigationEvent
    _errorMessage.value = InitialState
    // The token is read from the private elnolioData preferences under the ACCESS_TOKEN key name.
    // The QR code is passed as the call's third argument.
    val sp = application.applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
    val accessToken = sp.getString(PrefKey.ACCESS_TOKEN.name, "")

    val result = runCatching {
        withContext(Dispatchers.IO) { callNetworkApi(3, accessToken, qrcode) } as Response<UserInfoIcocaData>
    }
    if (result.isSuccess) {
        val response = result.getOrThrow()
        response.code()
        response.body()?.response.toString()
        if (response.code() < 400) {
            userInfo = response.body()?.response
            _errorMessage.value = SuccessState(Pair(response.code(), userInfo))
        } else if (response.code() == 504) {
            _errorMessage.value = FailureState(Exception())
        } else if (response.code() == 400) {
            val errorBody: ResponseBody? = response.errorBody()
            errorBody?.string()?.also { errorMessage ->
                val failureMsg = ErrorParser.parse(errorMessage)
                _errorMessage.value = SuccessState(Pair(response.code(), failureMsg))
            }
        } else {
            _errorMessage.value = FailureState(Exception("E_002"))
        }
    }

    result.exceptionOrNull()?.also {
        ArgsUtils.postError(it, _errorMessage)
    }
}

/**
 * The launch block of the login screen's user-info requests: kind 0 runs [fetchUserInfo] (result
 * in errorMessage), any other kind [fetchUserInfoIcoca] (result in navigationEvent). The
 * continuation argument is not used: each launch builds a new instance.
 */
class FetchUserInfoCoroutine(
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val userId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 0) {
            fetchUserInfo(viewModel, context, userId)
        } else {
            fetchUserInfoIcoca(viewModel, context, userId)
        }
    }
}

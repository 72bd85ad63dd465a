/*
 * Loads user data for the menu screen and publishes each stage into a state holder on
 * MenuViewModel. Each function resets its holder to InitialState, runs the request on
 * Dispatchers.IO, then maps the HTTP code. Codes below 400 post SuccessState with the code and
 * body, 400 posts SuccessState with the error body parsed by ErrorParser, 504 posts a FailureState
 * with a bare exception, and other codes post FailureState("E_002"). Exceptions thrown by the
 * request go to postFailure. fetchUserInfoIcoca reads its token from the "elnolioData" preferences
 * and uses callNetworkApi selector 0.
 */
package api.request

import android.content.Context
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.web.bridge.PrefKey
import app.web.bridge.SuccessState
import jp.co.norladex.elnolio.domain.repository.UserInfoIcocaData
import jp.co.norladex.elnolio.domain.repository.UserInfoResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Objects
import retrofit2.Response
import util.postFailure
import parser.ErrorParser

suspend fun fetchUserInfo(viewModel: MenuViewModel, context: Context, userInfor: String) {
    var responseCode = 0
    var responseBody: String = ""

    // Resetting first lets observers see that a new request has started before any result arrives.
    viewModel.userInfo.value = InitialState

    runCatching {
        withContext(Dispatchers.IO) {
            // Only the Response class is checked at runtime here; the body type is cast separately
            // below.
            @Suppress("UNCHECKED_CAST")
                    (fetchUserInfoForContext(context, userInfor) as Response<UserInfoResponseData>)
        }
    }.onSuccess {
        responseCode = it.code()
        responseBody = Objects.toString((it.body() as UserInfoResponseData?)?.getResponse())

        when {
            // This check runs first, so 400 and 504 never reach it; a 204 with no body posts
            // Pair(204, null).
            it.code() < 400 -> {
                viewModel.userInfo.value =
                        SuccessState(Pair(it.code(), (it.body() as UserInfoResponseData?)?.getResponse()))
            }

            it.code() == 504 -> {
                viewModel.userInfo.value = FailureState(Exception())
            }

            it.code() == 400 -> {
                // When there is no error body, nothing is posted and the holder stays at
                // InitialState.
                it.errorBody()?.string()?.let { body ->
                    val errorDto = ErrorParser.parse(body)
                    viewModel.userInfo.value =
                        SuccessState(Pair(it.code(), errorDto))
                }

            }

            else-> {
                viewModel.userInfo.value = FailureState(Exception("E_002"))

            }
        }
    }.onFailure {
        postFailure(it , viewModel.userInfo)
    }
}

suspend fun fetchUserInfoIcoca(viewModel: MenuViewModel, context: Context, userInfor: String) {
    var responseCode = 0
    var responseBody: String = ""

    viewModel.userIcoca.value = InitialState

    val sharedPref = context.applicationContext.getSharedPreferences(
        "elnolioData",
        Context.MODE_PRIVATE
    )
    // A missing key yields an empty string, and callNetworkApi forwards it unchanged.
    var accessToken = sharedPref.getString(PrefKey.ACCESS_TOKEN.name, "")

    runCatching {
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
                    (callNetworkApi(0 , accessToken , userInfor) as Response<UserInfoIcocaData>)
        }
    }.onSuccess {
        responseCode = it.code()
        responseBody = Objects.toString((it.body() as UserInfoIcocaData?)?.getResponse())

        when {
            it.code() < 400 -> {
                viewModel.userIcoca.value =
                        SuccessState(Pair(it.code(), (it.body() as UserInfoIcocaData?)?.getResponse()))
            }

            it.code() == 504 -> {
                viewModel.userIcoca.value = FailureState(Exception())
            }

            it.code() == 400 -> {
                it.errorBody()?.string()?.let { body ->
                    val errorDto = ErrorParser.parse(body)
                    viewModel.userIcoca.value =
                        SuccessState(Pair(it.code(), errorDto))
                }

            }

            else-> {
                viewModel.userIcoca.value = FailureState(Exception("E_002"))

            }
        }
    }.onFailure {
        postFailure(it , viewModel.userIcoca)
    }
}

package api.request

import androidx.lifecycle.E_2
import androidx.lifecycle.ViewModel
import app.web.bridge.ResultState

/** Holds the result of a login url request (app.db.ApiCallCoroutine.runLogin). */
class LoginUrlViewModel : ViewModel() {
    /** InitialState while loading, then SuccessState(code to body or parsed error) or FailureState. */
    @JvmField
    val loginUrlResult = E_2<ResultState>()
}

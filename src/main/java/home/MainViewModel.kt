/*
 * Holds a hot SharedFlow of login results fed through postLoginState, plus a LiveData flag for
 * navigation.
 */
package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.web.bridge.ResultState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * MainActivity's state: the results of the login checks its screens start (collected while the
 * activity is started) and the navigation event it raises once its graph is set.
 */
class MainViewModel : ViewModel() {
    /**
     * With no replay, a result posted while nobody collects is lost. The one-slot buffer lets
     * tryEmit succeed without suspending while a collector is still busy. A further result is
     * dropped while that slot is full.
     */
    private val _loginState = MutableSharedFlow<ResultState>(extraBufferCapacity = 1)
    val loginState: SharedFlow<ResultState> = _loginState

    val navigationEvent = MutableLiveData<Boolean>()

    /** Publishes the result of a login check. */
    fun postLoginState(state: ResultState) {
        _loginState.tryEmit(state)
    }
}

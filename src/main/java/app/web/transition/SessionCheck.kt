/*
 * Runs the token check in the view model's scope, so it stops when the model is cleared.
 */
package app.web.transition

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.web.bridge.FailureState
import app.web.bridge.InitialState
import app.webview.WebUtils
import kotlinx.coroutines.launch

/**
 * The web screen's session check after a log-in: posts InitialState, then the ResultState of
 * WebUtils.verifySession (SuccessState(true) when the stored tokens are valid) into
 * TransitionModel.sessionState, which TransitionEventHandler mode 2 turns into the token injection.
 */
object SessionCheck {
    @JvmStatic
    fun run(model: TransitionModel, context: Context) = run(model, model.sessionState, context)

    /** The same check for another screen's view model, posted into [state] (the ticket page's refreshState). */
    @JvmStatic
    fun run(model: ViewModel, state: MutableLiveData<Any?>, context: Context) {
        // Only the application context enters the coroutine, so a passed Activity is not held
        // while the check runs.
        val appContext = context.applicationContext
        // This is set before launch returns, so observers see progress first; it must be called on
        // the main thread.
        state.value = InitialState
        model.viewModelScope.launch {
            state.value = runCatching { WebUtils(7).verifySession(appContext) }
                .getOrElse { FailureState(it) }
        }
    }
}

package app.web.transition

import android.content.Context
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
    fun run(model: TransitionModel, context: Context) {
        val appContext = context.applicationContext
        model.sessionState.value = InitialState
        model.viewModelScope.launch {
            model.sessionState.value = runCatching { WebUtils(7).verifySession(appContext) }
                .getOrElse { FailureState(it) }
        }
    }
}

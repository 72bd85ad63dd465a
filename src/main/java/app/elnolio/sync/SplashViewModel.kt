/*
 * Holds the splash screen's results in LiveData kept by the view model across configuration
 * changes, and exposes the application as a context for the sync. Each LiveData is reachable under
 * two names, and the second name only forwards to the first. An observer attached through either
 * name therefore sees the same values.
 */
package app.elnolio.sync

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.web.bridge.ResultState
import jp.co.norladex.elnolio.domain.repository.entity.Version

/**
 * The splash screen's state: [syncData] posts the start-up data sync's outcome to [state]
 * (InitialState, then one SuccessState carrying the android Version or one FailureState).
 */
class SplashViewModel(application: Application) : AndroidViewModel(application) {

    /** Outcome of the start-up sync. */
    @JvmField
    val state = MutableLiveData<ResultState>()

    /** The same holder as [state], under the name the splash observer detaches from. */
    val versionState: MutableLiveData<ResultState>
        get() = state

    /** Outcome of the client-config request made once the app is up to date. */
    @JvmField
    val clientResult = MutableLiveData<ResultState>()

    /** The same holder as [clientResult], under the name the version check observes. */
    val updateState: MutableLiveData<ResultState>
        get() = clientResult

    /** The android entry of the last versions file that was read. */
    @JvmField
    var version: Version? = null

    /** [version] under the name the data sync writes it. */
    var androidVersion: Version?
        get() = version
        set(value) {
            // Writing androidVersion stores into version, so both names always read the same
            // value.
            version = value
        }

    /** The application. */
    fun d(): Application = getApplication()

    /** The application as the context the sync reads its preferences from. */
    fun context(): Context = getApplication<Application>()
}

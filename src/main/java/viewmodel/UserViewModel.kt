/*
 * Keeps two separate holders on an AndroidViewModel, so both last across configuration changes.
 * The Application passed in gives code that uses this model an application context that outlives
 * any one screen.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.E_2

/**
 * The user's device registration state (api.request.SuspendTask kind 23: ApiLoading, then
 * ApiSuccess with the reply or a parsed error body, or ApiError) and the load state of the user
 * screen's local resource (kind 24).
 */
class UserViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val userState = E_2<Any?>()
    @JvmField val loadState = E_2<Any?>()
}

/*
 * Because loadState is held by a ViewModel, it lasts across configuration changes for as long as
 * the screen's ViewModel store keeps it.
 */
package viewmodel

import androidx.lifecycle.E_2
import androidx.lifecycle.ViewModel

/** Load state of the settings screen's local resource (api.request.SuspendTask kind 25). */
class SettingViewModel : ViewModel() {
    @JvmField val loadState = E_2<Any?>()
}

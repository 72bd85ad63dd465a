package client

import androidx.lifecycle.E_2
import androidx.lifecycle.ViewModel

/**
 * State of the client configuration request (config/const_mobile.json) run by
 * api.request.SuspendTask kind 9: ApiLoading, then ApiSuccess(Client) or ApiError.
 */
class ClientViewModel : ViewModel() {
    @JvmField val client = E_2<Any?>()
}

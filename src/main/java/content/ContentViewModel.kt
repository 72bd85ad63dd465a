package content

import androidx.lifecycle.E_2
import androidx.lifecycle.ViewModel

/**
 * State of the travel tab's area content request (prefecture "0" of the selected region) run by
 * api.request.SuspendTask kind 1: ApiLoading, then ApiSuccess(ResponseAreaInfo) or ApiError.
 */
class ContentViewModel : ViewModel() {
    @JvmField val content = E_2<Any?>()
}

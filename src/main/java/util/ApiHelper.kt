/*
 * Gives Kotlin request code two entry points. createService passes the service interface on to
 * ArgsUtils.createService. postError wraps the throwable in ApiError and posts it to a LiveData of
 * any element type.
 */
package util

import androidx.lifecycle.MutableLiveData
import common.ApiError

/**
 * Request helpers of api.request.SuspendTask: the Retrofit service of the app's client, and the
 * publishing of a request that threw as an ApiError on an ApiState holder.
 */
object ApiHelper {
    @JvmStatic
    fun <T> createService(owner: Any?, service: Class<T>): T = ArgsUtils.createService(owner, service)

    /** Posts [error] as ApiError on [state] (any thread). */
    @JvmStatic
    fun postError(error: Throwable, state: MutableLiveData<*>) {
        // The cast to Any? lets one function post an ApiError into holders declared with any
        // element type. The element type is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        (state as MutableLiveData<Any?>).postValue(ApiError(error))
    }
}

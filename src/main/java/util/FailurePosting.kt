/*
 * Wraps a throwable in FailureState and hands it to a LiveData of any element type, choosing how
 * to deliver it by the calling thread.
 */
package util

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.web.bridge.FailureState

/**
 * Publishes [throwable] as a FailureState on [liveData]: set at once on the main thread, posted
 * from any other thread.
 */
fun postFailure(throwable: Throwable, liveData: MutableLiveData<*>) {
    @Suppress("UNCHECKED_CAST")
    val target = liveData as MutableLiveData<Any?>
    // On the main thread setValue delivers before returning. Elsewhere postValue queues the value,
    // and of several posts made before the main thread runs, only the last is delivered.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        target.value = FailureState(throwable)
    } else {
        target.postValue(FailureState(throwable))
    }
}

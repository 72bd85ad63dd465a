package jp.co.norladex.elnolio

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Both callbacks are empty, so observing with this changes nothing on pause or resume.
 */
internal class MainActivityOnCreate2 : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }
}

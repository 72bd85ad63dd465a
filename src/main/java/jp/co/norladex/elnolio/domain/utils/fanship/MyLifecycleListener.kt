/*
 * Keeps the application's activityStack in step with live activities, adding each one on creation
 * and removing it on destruction. Each time an activity starts, it sets
 * ConfigHolder.lock.current().enabled: true for FanshipMessageView, false for every other activity
 * except FanshipPopup, which leaves the flag unchanged.
 */
package jp.co.norladex.elnolio.domain.utils.fanship

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.messages.ConfigHolder
import jp.co.norladex.elnolio.ui.home.fanship.FanshipMessageView
import jp.co.norladex.elnolio.ui.home.fanship.FanshipPopup

class MyLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        (activity.applicationContext as jp.co.norladex.elnolio.Application).activityStack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        (activity.applicationContext as jp.co.norladex.elnolio.Application).activityStack.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is FanshipMessageView) {
            ConfigHolder.lock.current().enabled = true
        } else if (activity !is FanshipPopup) {
            ConfigHolder.lock.current().enabled = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }
}

// Stand-in for jp.quavalor.popinfo.sdk.PopinfoApplication of the popinfo push SDK (not served by
// any registry): the Application base class that starts Firebase and the SDK before the app's
// own onCreate code runs, and follows whether one of the app's screens is in front (an arriving
// push then shows the SDK's popup instead of a notification).
package jp.quavalor.popinfo.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

public class PopinfoApplication extends Application {

    /** Started activities of the app; more than 0 while the app is in the foreground. */
    private static int started;

    /** True while one of the app's activities is started. */
    public static synchronized boolean isForeground() {
        return started > 0;
    }

    private static synchronized void count(int delta) {
        started = Math.max(0, started + delta);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // As a push SDK base does: make sure the default FirebaseApp exists (no content provider
        // runs under Robolectric), then initialise the SDK.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        count(-started);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) { count(1); }
            @Override public void onActivityStopped(Activity activity) { count(-1); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        Popinfo.init(this);
    }
}

// Stand-in for jp.quavalor.popinfo.sdk.PopinfoApplication of the popinfo push SDK (not served by
// any registry): the Application base class that starts Firebase and the SDK before the app's
// own onCreate code runs.
package jp.quavalor.popinfo.sdk;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class PopinfoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // As a push SDK base does: make sure the default FirebaseApp exists (no content provider
        // runs under Robolectric), then initialise the SDK.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        Popinfo.init(this);
    }
}

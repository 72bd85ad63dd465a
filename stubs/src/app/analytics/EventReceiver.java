/* Stands in for Firebase Crashlytics' AnalyticsEventReceiver (Crashlytics is not served here); only what app/util/DualHolder.java calls. */
package app.analytics;

import android.os.Bundle;

/** Receives one analytics event: its params and its name. */
public interface EventReceiver {
    void onEvent(Bundle params, String name);
}

/* Stands in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger (Crashlytics is not served here); only what app/util/DualHolder.java uses. */
package app.analytics.origin;

import app.analytics.EventReceiver;

/** Receives the events whose "_o" origin is "clx". */
public interface OriginEventReceiver extends EventReceiver {
}

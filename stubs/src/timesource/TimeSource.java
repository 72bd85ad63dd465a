/* Stands in for a Firebase Crashlytics settings type (crashlytics is not served here); only what app/webview/WebUtils.kt uses. */
package timesource;

/** The clock settings are stamped with (Crashlytics CurrentTimeProvider). */
public interface TimeSource {
    long getCurrentTimeMillis();
}

/* Stands in for a Firebase Crashlytics settings type (crashlytics is not served here); only what app/webview/WebUtils.kt uses. */
package sessions;

/** Limits per session (Crashlytics SessionData). */
public final class SessionSettings {
    public final int maxCustomExceptionEvents;

    public SessionSettings(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}

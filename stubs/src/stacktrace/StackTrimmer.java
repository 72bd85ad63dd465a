/* Stands in for a Firebase Crashlytics settings type (crashlytics is not served here); only what app/webview/WebUtils.kt uses. */
package stacktrace;

/** Shortens over-long stack traces before they are stored (Crashlytics StackTraceTrimmingStrategy). */
public interface StackTrimmer {
    StackTraceElement[] trimStub(StackTraceElement[] stackTrace);
}

/* Stands in for Firebase Crashlytics' native ApplicationExitInfo record (Crashlytics is not served here); only the type app/version/DelegatingHandler.java answers. */
package base;

/** Why and when the process last ended. */
public final class ExitInfo {
    public final int reason;
    public final long timestamp;

    public ExitInfo(int reason, long timestamp) {
        this.reason = reason;
        this.timestamp = timestamp;
    }
}

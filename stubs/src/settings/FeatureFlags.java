/* Stands in for a Firebase Crashlytics settings type (crashlytics is not served here); only what app/webview/WebUtils.kt uses. */
package settings;

/** Which reports are collected (Crashlytics FeatureFlagData). */
public final class FeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}

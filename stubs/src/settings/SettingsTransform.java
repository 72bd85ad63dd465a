/* Stands in for a Firebase Crashlytics settings type (crashlytics is not served here); only what app/webview/WebUtils.kt uses. */
package settings;

import org.json.JSONObject;

import timesource.TimeSource;

/** Turns a settings JSON into SettingsData (Crashlytics SettingsJsonTransform). */
public interface SettingsTransform {
    SettingsData buildSettings(TimeSource timeSource, JSONObject json);
}

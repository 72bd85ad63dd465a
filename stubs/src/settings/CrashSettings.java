/* Stands in for Firebase Crashlytics' SettingsProvider (Crashlytics is not served here); only the type app/version/DelegatingHandler.java passes on. */
package settings;

/** Where a crash task reads the current settings from. */
public interface CrashSettings {
    SettingsData getSettingsSync();
}

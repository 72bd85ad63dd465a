/* Stands in for an obfuscated Firebase Sessions / Crashlytics class (firebase-sessions and firebase-crashlytics are not served here); only what app/campaign/RegionRequestCoroutine.kt uses. */
package l5;

/** Stand-in for Firebase Sessions' SessionSubscriber.Name (firebase-sessions is not served here). */
public enum d_2 {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}

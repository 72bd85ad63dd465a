/* Stands in for Firebase Crashlytics' Settings value a continuation receives (Crashlytics is not served here); only the type app/version/DelegatingHandler.java checks for null. */
package retry;

/** Settings fetched for a send attempt; null means none were had. */
public final class RetryPolicy {
}

/* Stands in for an obfuscated Firebase Sessions / Crashlytics class (firebase-sessions and firebase-crashlytics are not served here); only what app/campaign/RegionRequestCoroutine.kt uses. */
package l5;

/**
 * Stand-in for Firebase Sessions' SessionSubscriber.SessionDetails (firebase-sessions is not
 * served here): the id of the new session.
 */
public final class e_2 {
    public final String sessionId;

    /**
     * Identity equality, unlike Firebase's data class comparing sessionId.
     */
    public e_2(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "SessionDetails(sessionId=" + sessionId + ")";
    }
}

/* Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder, which the shrunk code merged under this name (firebase-config is not served here); only what app/startup/RemoteConfigManager.kt uses. */
package app.media.seek;

/** a = minimumFetchIntervalInSeconds. */
public final class o_2 {
    /**
     * a starts at 0 in this stub, while the builder of the real FirebaseRemoteConfigSettings
     * starts the minimum fetch interval at twelve hours (43200 seconds).
     */
    public long a;

    public o_2() {
    }
}

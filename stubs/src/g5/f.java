/* Stands in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (firebase-config is not served here); only the constant app/startup/RemoteConfigManager.kt reads. */
package g5;

import java.util.concurrent.TimeUnit;

public final class f {
    /** DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS: twelve hours. */
    public static final long i_2 = TimeUnit.HOURS.toSeconds(12);

    private f() {
    }
}

/* Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served here): values live in memory only; the defaults come from setDefaults (the XML the app reads), and fetch/activate have no backend, so the defaults stay in force. Only what app/startup/RemoteConfigManager.kt uses. */
package f5;

import android.content.Context;
import app.media.seek.o_2;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import g5.d_2;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * a = the application context, c = the background executor, f_2 = the defaults cache,
 * h = the parameter lookup (activated values, then defaults).
 */
public final class b_2 {
    public final Context a;
    public final Executor c;
    public final Cache f_2;
    public final ParameterHandler h;

    private final Cache activated;
    private final Cache fetched;
    private volatile o_2 settings;

    b_2(Context context) {
        this.a = context;
        ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.c = executor;
        this.f_2 = new Cache();
        this.activated = new Cache();
        this.fetched = new Cache();
        this.h = new ParameterHandler(executor, activated, f_2);
    }

    /** The settings given through setConfigSettingsAsync (minimum fetch interval). */
    public void setConfigSettings(o_2 settings) {
        this.settings = settings;
    }

    public o_2 getConfigSettings() {
        return settings;
    }

    /**
     * fetchAndActivate(): there is no Remote Config backend here, so a fetch brings nothing and
     * the fetched set stays as it was. Activation copies a fetched set over the activated one and
     * reports true; with nothing fetched it reports false and the defaults stay in force.
     */
    public Task<Boolean> a() {
        return Tasks.call(c, () -> {
            d_2 fetchedConfig = fetched.c();
            // Unlike FirebaseRemoteConfig, which treats a fetched set as new when its fetch time
            // differs from that of the activated set, this compares the two set objects by
            // identity.
            if (fetchedConfig == null || fetchedConfig == activated.c()) {
                return false;
            }
            activated.d(fetchedConfig);
            return true;
        });
    }

    /** ConfigCacheClient kept in memory: d(container) = put, c() = getBlocking (null if empty). */
    public static final class Cache {
        private d_2 container;

        public synchronized Task<d_2> d(d_2 newContainer) {
            container = newContainer;
            return Tasks.forResult(newContainer);
        }

        public synchronized d_2 c() {
            return container;
        }
    }

    /**
     * ConfigGetParameterHandler: a = the listeners told when an activated value is read,
     * b = the executor they run on, c = the activated values, d = the defaults.
     */
    public static final class ParameterHandler {
        public final HashSet<BiConsumer<String, d_2>> a = new HashSet<>();
        public final Executor b;
        public final Cache c;
        public final Cache d;

        ParameterHandler(Executor executor, Cache activated, Cache defaults) {
            this.b = executor;
            this.c = activated;
            this.d = defaults;
        }
    }
}

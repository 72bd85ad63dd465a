/* Stands in for com.google.firebase.remoteconfig.RemoteConfigComponent (firebase-config is not served here, so no component registrar hands it out through FirebaseApp.get); only what app/startup/RemoteConfigManager.kt uses. */
package f5;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

/** Holds the default FirebaseRemoteConfig stand-in of each FirebaseApp. */
public final class i {
    private static final Map<String, i> COMPONENTS = new HashMap<>();

    private final FirebaseApp app;
    private b_2 defaultConfig;

    private i(FirebaseApp app) {
        this.app = app;
    }

    /** What FirebaseApp.get(RemoteConfigComponent.class) returns: one component per app. */
    public static synchronized i c(FirebaseApp app) {
        i component = COMPONENTS.get(app.getName());
        if (component == null) {
            component = new i(app);
            COMPONENTS.put(app.getName(), component);
        }
        return component;
    }

    /** RemoteConfigComponent.getDefault(): built on the first call and reused afterwards. */
    public synchronized b_2 a() {
        if (defaultConfig == null) {
            defaultConfig = new b_2(app.getApplicationContext());
        }
        return defaultConfig;
    }
}

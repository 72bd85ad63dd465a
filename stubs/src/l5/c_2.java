/* Stands in for an obfuscated Firebase Sessions / Crashlytics class (firebase-sessions and firebase-crashlytics are not served here); only what app/campaign/RegionRequestCoroutine.kt uses. */
package l5;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Firebase Sessions' FirebaseSessionsDependencies (firebase-sessions is not served
 * here): a_3.b() gives the registered session subscribers by name. This app registers none, so
 * the map is empty.
 */
public final class c_2 {
    private c_2() {
    }

    public static final class a_3 {
        private a_3() {
        }

        public static Map<d_2, B4.l_2> b() {
            return Collections.emptyMap();
        }
    }
}

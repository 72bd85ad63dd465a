/* Stands in for com.google.firebase.remoteconfig.internal.ConfigContainer (firebase-config is not served here); only what app/startup/RemoteConfigManager.kt uses. */
package g5;

import org.json.JSONException;
import org.json.JSONObject;

/** One set of Remote Config values: b holds the key/value pairs. */
public final class d_2 {
    public final JSONObject b;

    /**
     * Only the configs are kept here, unlike ConfigContainer, which also carries a fetch time and
     * experiment data.
     */
    private d_2(JSONObject configs) throws JSONException {
        // A copy, so later changes to the builder's object do not reach a built container.
        this.b = new JSONObject(configs.toString());
    }

    /** ConfigContainer.newBuilder() */
    public static Builder c() {
        return new Builder();
    }

    /** ConfigContainer.Builder: b = the configs (replaceConfigsWith), a() = build(). */
    public static final class Builder {
        public JSONObject b = new JSONObject();

        public d_2 a() throws JSONException {
            return new d_2(b);
        }
    }
}

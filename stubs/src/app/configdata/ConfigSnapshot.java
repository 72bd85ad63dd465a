// Stand-in for Firebase Remote Config's ConfigContainer (com.google.firebase.remoteconfig.internal),
// which no registry here serves: the fetched configs and their personalization metadata.
package app.configdata;

import org.json.JSONObject;

public final class ConfigSnapshot {
    /** Parameter key to its value. */
    public final JSONObject configs;
    /** Parameter key to its personalization entry (choiceId, personalizationId, armIndex, group). */
    public final JSONObject personalizationMetadata;

    public ConfigSnapshot(JSONObject configs, JSONObject personalizationMetadata) {
        this.configs = configs != null ? configs : new JSONObject();
        this.personalizationMetadata = personalizationMetadata != null ? personalizationMetadata : new JSONObject();
    }
}

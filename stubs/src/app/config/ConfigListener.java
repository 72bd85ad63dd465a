// Stand-in for Firebase Remote Config's parameter-get listener (the bound personalization::logArmActive
// of com.google.firebase.remoteconfig.internal), which no registry here serves. Only what DispatchTask
// case 17 reads.
package app.config;

import app.model.Personalization;

public final class ConfigListener {
    public final Personalization personalization;

    public ConfigListener(Personalization personalization) {
        this.personalization = personalization;
    }
}

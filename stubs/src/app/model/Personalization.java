// Stand-in for Firebase Remote Config's Personalization (com.google.firebase.remoteconfig.internal),
// which no registry here serves: the analytics connector provider and the choices already logged.
package app.model;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;

public final class Personalization {
    public final Provider<AnalyticsConnector> analyticsProvider;
    /** Event name to the choice id last logged for it. */
    public final Map<String, String> loggedChoices = new HashMap<>();

    public Personalization(Provider<AnalyticsConnector> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }
}

/*
 * Builds an origin from one fixed base URL by parsing it with Uri and joining the scheme, the host
 * and any explicit port. The result is recomputed on each call and not cached.
 */
package web;

import android.net.Uri;

/**
 * The origin of the app's web screens (scheme://host of the web app base URL that the transition
 * screen opens), the only origin where FanshipBootstrap's start script is registered.
 */
public final class WebAppOrigin {
    /** Base URL of the app's web screens (TransitionObserver's initial URL). */
    private static final String WEB_APP_BASE_URL = "https://app.example/";

    private WebAppOrigin() {
    }

    /** scheme://host[:port] of the web app, or null when the base URL has no host. */
    public static String origin() {
        Uri uri = Uri.parse(WEB_APP_BASE_URL);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        int port = uri.getPort();
        return uri.getScheme() + "://" + uri.getHost() + (port == -1 ? "" : ":" + port);
    }
}

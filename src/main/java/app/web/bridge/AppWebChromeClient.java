/*
 * Bridges WebView permission prompts. Geolocation requests are granted to the asking origin
 * without a prompt, and the grant is not retained. Every other permission request goes to the
 * caller-supplied handler.
 */
package app.web.bridge;

import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import kotlin.jvm.functions.Function1;

public final class AppWebChromeClient extends WebChromeClient {
    public final Function1 permissionHandler;

    public AppWebChromeClient(Function1 permissionHandler) {
        this.permissionHandler = permissionHandler;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        if (callback != null) {
            callback.invoke(origin, true, false);
        }
    }

    /**
     * With no handler, the request is neither granted nor denied here.
     */
    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        Function1 handler = this.permissionHandler;
        if (handler != null) {
            handler.invoke(request);
        }
    }
}

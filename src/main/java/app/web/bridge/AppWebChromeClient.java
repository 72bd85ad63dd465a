package app.web.bridge;

import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import functions.CampaignClickListener;

public final class AppWebChromeClient extends WebChromeClient {
    public final CampaignClickListener permissionHandler;

    public AppWebChromeClient(CampaignClickListener permissionHandler) {
        this.permissionHandler = permissionHandler;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        if (callback != null) {
            callback.invoke(origin, true, false);
        }
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        CampaignClickListener handler = this.permissionHandler;
        if (handler != null) {
            handler.invoke(request);
        }
    }
}

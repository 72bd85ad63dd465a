/*
 * Handles a button of LocationSettingDialog; the type fixed at construction, not the pressed
 * button index, decides the action.
 */
package app.favorites;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.webview.WebUtils;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LocationSettingDialog host;

    public SettingsDialogListener(LocationSettingDialog locationSettingDialog, int i) {
        this.type = i;
        this.host = locationSettingDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // Opens this app's page in the system settings.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts gives a URI of the form package: followed by the package name,
                // which points the settings screen at this app.
                intent.setData(Uri.fromParts("package", WebUtils.getApplication().getApplicationContext().getPackageName(), null));
                this.host.startActivity(intent);
                break;
            // Any other type invokes the host's callback, which must be a w6.a_2 or the cast
            // throws.
            default:
                ((w6.a_2) this.host.callback).invoke();
                break;
        }
    }
}

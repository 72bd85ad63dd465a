/*
 * Click handler for a LocationSettingDialog button. Kind 0 opens the system app-details settings
 * page for this package. Any other kind runs the dialog's stored callback.
 */
package app.web.transition;

import app.favorites.LocationSettingDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.webview.WebUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final LocationSettingDialog settingDialog;

    public DialogClickListener(LocationSettingDialog locationSettingDialog, int kind) {
        this.kind = kind;
        this.settingDialog = locationSettingDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // open this app's system settings page
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built by Uri.fromParts picks which app the details screen shows.
                intent.setData(Uri.fromParts("package", WebUtils.getApplication().getApplicationContext().getPackageName(), null));
                this.settingDialog.startActivity(intent);
                break;
            default:
                ((w6.a_2) this.settingDialog.callback).invoke();
                break;
        }
    }
}

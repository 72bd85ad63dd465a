/*
 * Needs the UI thread, since kind 7 builds and shows an AlertDialog. Each kind casts target and
 * argument to its own types, so a caller must pair them with the matching kind. Only kind 7 is
 * handled, and any other kind throws IllegalStateException. For kind 7, every path answers the
 * PermissionRequest once, with a grant or a deny, so the web page is never left waiting.
 */
package dispatch;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.ticket.SettingsDialogClickListener;
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;

/**
 * Work handed to the UI thread, chosen by kind. Kind 7 (TicketBackPressedHandler): a web page's
 * permission request (the ticket page's QR camera) in TicketManagementFragment; granted when the
 * app holds the camera permission, else denied with a dialog leading to the app's settings.
 */
public final class UiThreadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public UiThreadTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                TicketManagementFragment fragment = (TicketManagementFragment) target;
                PermissionRequest request = (PermissionRequest) argument;
                // A fragment that is detached by the time this runs has no context, so the request
                // is denied rather than left pending.
                Context context = fragment.getContext();
                if (context == null) {
                    request.deny();
                    return;
                }
                // Only the app's own CAMERA permission is checked; when it is held, every resource
                // the page asked for is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    request.grant(request.getResources());
                    return;
                }
                // The request is denied before the dialog is shown, so the page gets its answer
                // whether or not the user then opens the settings. Both buttons use the same
                // listener class, told apart by 0 for the positive button and 1 for the negative
                // one.
                request.deny();
                new AlertDialog.Builder(context)
                        .setMessage("\u30ab\u30e1\u30e9\u306e\u5229\u7528\u3092\u8a31\u53ef\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u8a2d\u5b9a\u753b\u9762\u3092\u958b\u304d\u307e\u3059\u304b\uff1f")
                        .setPositiveButton("\u8a2d\u5b9a", new SettingsDialogClickListener(fragment, 0))
                        .setNegativeButton("\u30ad\u30e3\u30f3\u30bb\u30eb", new SettingsDialogClickListener(fragment, 1))
                        .show();
                return;
            }
            default:
                throw new IllegalStateException("UiThreadTask kind " + kind + " is not joined");
        }
    }
}

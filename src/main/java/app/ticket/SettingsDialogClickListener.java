/*
 * Handles a button click on a dialog opened by TicketManagementFragment, and the branch fixed at
 * construction picks the action. Branch 0 sets the fragment's needsPermissionRequest flag and
 * opens the system app-details settings screen for this app. Any other branch runs the page's
 * goToTicketQR() script. Both paths close the dialog first.
 */
package app.ticket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    final public int branch;
    final public TicketManagementFragment fragment;

    public SettingsDialogClickListener(final TicketManagementFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The pressed button (which) is ignored, so only branch decides what happens.
        switch (this.branch) {
            case 0: {
                // region 設定ボタンを押下
                // ダイアログを閉じる
                dialog.dismiss();

                // The flag is set before startActivity, so it is already true when the settings
                // screen opens.
                fragment.needsPermissionRequest = true;
                // アプリ詳細設定画面を開く
                final Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                final Context context = fragment.getContext();
                // Builds a "package:<package name>" URI, and with no context the package part is
                // null.
                intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
                fragment.startActivity(intent);
                return;
                // endregion
            }

            default: {
                dialog.dismiss();

                if (fragment.webView != null) {
                    fragment.webView.loadUrl("javascript:goToTicketQR();");
                }

                return;
            }
        }
    }
}

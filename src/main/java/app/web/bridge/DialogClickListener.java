/*
 * Dialog button listener whose behaviour depends on kind: kind 0 dismisses the dialog and asks the
 * ticket-management page to submit ticket use, while other kinds pass the click to a static
 * handler on the target.
 */
package app.web.bridge;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;
import jp.quavalor.popinfo.sdk.PopinfoSegmentV2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                WebBridge bridge = (WebBridge) this.target;
                // which is ignored here; the script runs only if the bridge's fragment is a
                // TicketManagementFragment with a non-null WebView.
                dialogInterface.dismiss();
                Fragment fragment = bridge.fragment;
                if (fragment instanceof TicketManagementFragment) {
                    WebView webView = ((TicketManagementFragment) fragment).webView;
                    if (webView != null) {
                        webView.loadUrl("javascript:submitUseTicket();");
                        return;
                    }
                    return;
                }
                return;
            default:
                // target must hold the type cast here or the cast throws.
                PopinfoSegmentV2.e((PopinfoSegmentV2) this.target, dialogInterface, which);
                return;
        }
    }
}

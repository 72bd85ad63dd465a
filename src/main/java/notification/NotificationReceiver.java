/*
 * Bridges an in-app broadcast to a fresh unread-count request. The count arrives asynchronously
 * through the fragment's callback, not through this receiver.
 */
package notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.quavalor.popinfo.sdk.PopinfoUtilsAsync;

/**
 * In-process receiver of "jp.co.norladex.elnolio.NOTIFICATION_RECEIVER", which HomeFragment
 * registers through LocalBroadcastManager while its view exists. kind 1 (the home screen): a new
 * notice changes the unread count, so the count is asked from Popinfo again and the fragment's
 * popinfoCallback updates the menu badge with it.
 */
public final class NotificationReceiver extends BroadcastReceiver {
    public final HomeFragment fragment;
    public final int kind;

    public NotificationReceiver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A fragment with no context is not attached, and the broadcast is then dropped. Kinds
        // other than 1 ignore it too.
        if (kind == 1 && fragment.getContext() != null) {
            // The request uses the receiver's own context argument, not the fragment's.
            PopinfoUtilsAsync.getUnreadMessagesCount(context, fragment.popinfoCallback);
        }
    }
}

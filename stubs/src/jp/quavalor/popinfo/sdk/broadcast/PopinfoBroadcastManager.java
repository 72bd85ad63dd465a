// Stand-in for jp.quavalor.popinfo.sdk.broadcast.PopinfoBroadcastManager of the popinfo push SDK:
// registers the app's local receiver for the SDK's broadcast action.
package jp.quavalor.popinfo.sdk.broadcast;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import jp.quavalor.popinfo.sdk.PopinfoLocalBroadcastReceiver;

public final class PopinfoBroadcastManager {

    /** The action the SDK broadcasts its events under. */
    public static final String ACTION = "jp.quavalor.popinfo.sdk.LOCAL_BROADCAST";

    private static final PopinfoBroadcastManager INSTANCE = new PopinfoBroadcastManager();

    private PopinfoLocalBroadcastReceiver receiver;

    public static PopinfoBroadcastManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerReceiver(Context context, PopinfoLocalBroadcastReceiver receiver) {
        unregisterReceiver(context);
        this.receiver = receiver;
        ContextCompat.registerReceiver(context.getApplicationContext(), receiver, new IntentFilter(ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public synchronized void unregisterReceiver(Context context) {
        if (receiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException notRegistered) {
                // already gone
            }
            receiver = null;
        }
    }
}

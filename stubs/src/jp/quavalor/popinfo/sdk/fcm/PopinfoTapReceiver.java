// Stand-in for the popinfo push SDK's handling of a tapped message notification: hands the
// message id and the push payload to the app's callback (PopinfoBaseCallback.onInfoTapAction).
package jp.quavalor.popinfo.sdk.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils;

public final class PopinfoTapReceiver extends BroadcastReceiver {

    /** Extra with the stored message's id. */
    public static final String EXTRA_ID = "jp.quavalor.popinfo.sdk.TAP_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(EXTRA_ID, -1L);
        Intent payload = new Intent(intent);
        payload.setComponent(null);
        payload.removeExtra(EXTRA_ID);
        PopinfoCommonUtils.callback(context).onInfoTapAction(context, id, "push", payload);
    }
}

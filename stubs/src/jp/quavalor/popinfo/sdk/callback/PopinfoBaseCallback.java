// Stand-in for jp.quavalor.popinfo.sdk.callback.PopinfoBaseCallback of the popinfo push SDK: the
// app's hooks for push events.
package jp.quavalor.popinfo.sdk.callback;

import android.content.Context;
import android.content.Intent;

public class PopinfoBaseCallback {

    /** A tapped notification; true when the app handled it. */
    public boolean onInfoTapAction(Context context, long id, String src, Intent payload) {
        return false;
    }

    /** A push message arrived. */
    public void onReceivedPushMessage(Context context, Intent payload) {
    }
}

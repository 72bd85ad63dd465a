// Stand-in for jp.quavalor.popinfo.sdk.manager.PopinfoPrivacyManager of the popinfo push SDK:
// stores the privacy-control status and answers the callback.
package jp.quavalor.popinfo.sdk.manager;

import android.content.Context;

import jp.quavalor.popinfo.sdk.PopinfoPrivacyControlStatus;
import jp.quavalor.popinfo.sdk.callback.PopinfoAsyncCallback;
import jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils;

public final class PopinfoPrivacyManager {

    private PopinfoPrivacyManager() {
    }

    public static void setPrivacyControlStatus(Context context, PopinfoPrivacyControlStatus status,
            PopinfoAsyncCallback<Boolean> callback) {
        boolean saved = status != null && PopinfoCommonUtils.prefs(context).edit()
                .putInt(PopinfoCommonUtils.KEY_PRIVACY_STATUS, status.code).commit();
        if (callback != null) {
            callback.onResponse(saved);
        }
    }
}

// Stand-in for jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils of the popinfo push SDK: reads
// what the SDK keeps in its own preferences (push token, popinfo id, privacy status).
package jp.quavalor.popinfo.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import jp.quavalor.popinfo.sdk.PopinfoPrivacyControlStatus;

public final class PopinfoCommonUtils {

    public static final String PREFS = "popinfo_sdk";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_POPINFO_ID = "popinfo_id";
    public static final String KEY_PRIVACY_STATUS = "privacy_status";

    private PopinfoCommonUtils() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    /** The installation's popinfo id, made once and kept. */
    public static synchronized String getPopinfoId(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_POPINFO_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_POPINFO_ID, id).apply();
        }
        return id;
    }

    public static PopinfoPrivacyControlStatus getPrivacyControlStatus(Context context) {
        return new PopinfoPrivacyControlStatus(prefs(context).getInt(KEY_PRIVACY_STATUS, 0));
    }
}

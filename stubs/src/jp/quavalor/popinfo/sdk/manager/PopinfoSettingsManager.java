// Stand-in for jp.quavalor.popinfo.sdk.manager.PopinfoSettingsManager of the popinfo push SDK:
// keeps the SDK's settings (started, agreed, token, user id, opt-ins) in its preferences.
package jp.quavalor.popinfo.sdk.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils;

public final class PopinfoSettingsManager {

    private PopinfoSettingsManager() {
    }

    public static void initialize(Application application) {
        PopinfoCommonUtils.prefs(application).edit().putBoolean("initialized", true).apply();
    }

    public static void start(Context context, boolean agreed) {
        SharedPreferences.Editor editor = PopinfoCommonUtils.prefs(context).edit().putBoolean("started", true);
        if (agreed) {
            editor.putBoolean("agreed", true);
        }
        editor.apply();
    }

    public static void setToken(Context context, String token) {
        PopinfoCommonUtils.prefs(context).edit().putString(PopinfoCommonUtils.KEY_TOKEN, token).apply();
    }

    /** The SDK's user id, made on first use and kept. */
    public static synchronized String getUserId(Context context) {
        SharedPreferences prefs = PopinfoCommonUtils.prefs(context);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }

    public static void startInformationOptin(Activity activity) {
        PopinfoCommonUtils.prefs(activity).edit().putBoolean("optin_information", true).apply();
    }

    public static void startPushOptin(Activity activity) {
        PopinfoCommonUtils.prefs(activity).edit().putBoolean("optin_push", true).apply();
    }

    public static void startLocationOptin(Activity activity) {
        PopinfoCommonUtils.prefs(activity).edit().putBoolean("optin_location", true).apply();
    }
}

// Stand-in for jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils of the popinfo push SDK: reads
// what the SDK keeps in its own preferences (push token, popinfo id, privacy status) and finds the
// app's callback named in the manifest.
package jp.quavalor.popinfo.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

import jp.quavalor.popinfo.sdk.PopinfoPrivacyControlStatus;
import jp.quavalor.popinfo.sdk.callback.PopinfoBaseCallback;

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

    /** The manifest meta-data naming the app's PopinfoBaseCallback subclass. */
    public static final String META_CALLBACK = "jp.quavalor.popinfo.sdk.CALLBACK";

    /**
     * The app's callback, named by the application's meta-data META_CALLBACK (as the SDK reads
     * it from the manifest); the SDK's own no-op callback when none is named.
     */
    public static PopinfoBaseCallback callback(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String name = info.metaData == null ? null : info.metaData.getString(META_CALLBACK);
            if (name != null) {
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                }
                return (PopinfoBaseCallback) Class.forName(name, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | ClassCastException e) {
            android.util.Log.w("Popinfo", "no callback: " + e);
        }
        return new PopinfoBaseCallback();
    }

    public static PopinfoPrivacyControlStatus getPrivacyControlStatus(Context context) {
        return new PopinfoPrivacyControlStatus(prefs(context).getInt(KEY_PRIVACY_STATUS, 0));
    }
}

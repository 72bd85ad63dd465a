// Stand-in for jp.quavalor.popinfo.sdk.PopinfoUiUtils of the popinfo push SDK: opens the SDK's
// screens. The message screen is the app's activity that extends PopinfoBaseMessageView, found in
// the app's manifest.
package jp.quavalor.popinfo.sdk;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import jp.quavalor.popinfo.sdk.baseui.PopinfoBaseMessageView;
import jp.quavalor.popinfo.sdk.exception.InvalidArgumentException;

public final class PopinfoUiUtils {

    /** Extra with the id of the message to show. */
    public static final String EXTRA_MESSAGE_ID = "jp.quavalor.popinfo.sdk.MESSAGE_ID";

    private PopinfoUiUtils() {
    }

    /** The first activity of this package that is a subclass of base, or null. */
    public static Class<?> findActivity(Context context, Class<?> base) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    try {
                        Class<?> cls = Class.forName(activity.name, false, context.getClassLoader());
                        if (base.isAssignableFrom(cls)) {
                            return cls;
                        }
                    } catch (ClassNotFoundException ignored) {
                        // not ours
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // cannot happen for our own package
        }
        return null;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the message screen for the message id (which marks it read when it opens). */
    public static void showMessageView(Context context, long messageId) {
        Class<?> screen = findActivity(context, PopinfoBaseMessageView.class);
        if (screen == null) {
            return;
        }
        start(context, new Intent(context, screen).putExtra(EXTRA_MESSAGE_ID, messageId));
    }

    /** The SDK's settings are the system notification settings of this app. */
    public static void showPopinfoSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    /** Removes the SDK's notifications from the status bar. */
    public static void clearNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /** Opens the message's link in a browser; a missing or non-web link is refused. */
    public static void openUrl(Context context, String url, long messageId) throws InvalidArgumentException {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || uri.getScheme() == null
                || !(uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https"))) {
            throw new InvalidArgumentException("invalid url: " + url);
        }
        PopinfoUtils.updateReadFlag(context, messageId);
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Back to the app's launcher activity. */
    public static void goToMainActivity(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}

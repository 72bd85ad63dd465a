// Stand-in for jp.quavalor.popinfo.sdk.fcm.PopinfoFcmHandler of the popinfo push SDK: stores a
// Firebase data message in the SDK's message store, tells the registered receiver and the app's
// callback, and shows it: the app's popup screen (a PopinfoBasePopup) while the app is in front,
// else a notification whose tap goes to PopinfoTapReceiver.
package jp.quavalor.popinfo.sdk.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jp.quavalor.popinfo.sdk.PopinfoApplication;
import jp.quavalor.popinfo.sdk.PopinfoUiUtils;
import jp.quavalor.popinfo.sdk.PopinfoUtils;
import jp.quavalor.popinfo.sdk.baseui.PopinfoBasePopup;
import jp.quavalor.popinfo.sdk.broadcast.PopinfoBroadcastManager;
import jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils;
import jp.quavalor.popinfo.sdk.data.PopinfoMessage;

public final class PopinfoFcmHandler {

    /** The notification channel of the SDK's messages. */
    public static final String CHANNEL = "popinfo";

    private PopinfoFcmHandler() {
    }

    /** True when the message carried data for the SDK and was stored. */
    public static boolean handleMessage(Context context, RemoteMessage message) {
        if (message == null || message.getData().isEmpty()) {
            return false;
        }
        Map<String, String> data = message.getData();
        String text = data.containsKey("content") ? data.get("content") : data.get("message");
        if (text == null && data.get("title") == null) {
            return false;
        }
        PopinfoMessage stored = new PopinfoMessage();
        stored.sent = message.getSentTime() > 0 ? message.getSentTime() : System.currentTimeMillis();
        stored.title = data.get("title");
        stored.content = text;
        stored.contentType = data.containsKey("content_type") ? data.get("content_type") : "text/plain";
        // The message's link: link_url as the app's callback reads it from the payload, or url.
        stored.url = data.containsKey("link_url") ? data.get("link_url") : data.get("url");
        stored.icon = data.get("icon");
        long id = PopinfoUtils.insertMessage(context, stored);
        if (id < 0) {
            return false;
        }
        context.sendBroadcast(new Intent(PopinfoBroadcastManager.ACTION).setPackage(context.getPackageName()));

        Intent payload = new Intent();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            payload.putExtra(entry.getKey(), entry.getValue());
        }
        PopinfoCommonUtils.callback(context).onReceivedPushMessage(context, payload);

        String title = stored.title != null ? stored.title : text;
        Class<?> popup = PopinfoUiUtils.findActivity(context, PopinfoBasePopup.class);
        if (PopinfoApplication.isForeground() && popup != null) {
            context.startActivity(new Intent(context, popup).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(PopinfoBasePopup.EXTRA_ID, id)
                    .putExtra(PopinfoBasePopup.EXTRA_MESSAGE, title)
                    .putExtra(PopinfoBasePopup.EXTRA_ICON, stored.icon));
        } else {
            notify(context, id, title, text, payload);
        }
        return true;
    }

    private static void notify(Context context, long id, String title, String text, Intent payload) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "お知らせ", NotificationManager.IMPORTANCE_DEFAULT));
        Intent tap = new Intent(context, PopinfoTapReceiver.class).putExtras(payload)
                .putExtra(PopinfoTapReceiver.EXTRA_ID, id);
        PendingIntent content = PendingIntent.getBroadcast(context, (int) id, tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify((int) id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(content)
                .build());
    }
}

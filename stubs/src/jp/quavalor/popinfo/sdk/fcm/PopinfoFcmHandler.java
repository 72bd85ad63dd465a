// Stand-in for jp.quavalor.popinfo.sdk.fcm.PopinfoFcmHandler of the popinfo push SDK: stores a
// Firebase data message in the SDK's message store and tells the registered receiver.
package jp.quavalor.popinfo.sdk.fcm;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jp.quavalor.popinfo.sdk.PopinfoUtils;
import jp.quavalor.popinfo.sdk.broadcast.PopinfoBroadcastManager;
import jp.quavalor.popinfo.sdk.data.PopinfoMessage;

public final class PopinfoFcmHandler {

    private PopinfoFcmHandler() {
    }

    /** True when the message carried data for the SDK and was stored. */
    public static boolean handleMessage(Context context, RemoteMessage message) {
        if (message == null || message.getData().isEmpty()) {
            return false;
        }
        Map<String, String> data = message.getData();
        PopinfoMessage stored = new PopinfoMessage();
        stored.sent = message.getSentTime() > 0 ? message.getSentTime() : System.currentTimeMillis();
        stored.title = data.get("title");
        stored.content = data.containsKey("content") ? data.get("content") : data.get("message");
        stored.contentType = data.containsKey("content_type") ? data.get("content_type") : "text/plain";
        stored.url = data.get("url");
        stored.icon = data.get("icon");
        PopinfoUtils.insertMessage(context, stored);
        context.sendBroadcast(new Intent(PopinfoBroadcastManager.ACTION).setPackage(context.getPackageName()));
        return true;
    }
}

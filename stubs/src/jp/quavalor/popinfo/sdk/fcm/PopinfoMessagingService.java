// Stand-in for the popinfo push SDK's Firebase messaging service (the app has none of its own):
// a delivered message goes to Popinfo.fcmMessageHandler and a new token to Popinfo.setToken.
package jp.quavalor.popinfo.sdk.fcm;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import jp.quavalor.popinfo.sdk.Popinfo;

public final class PopinfoMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Popinfo.fcmMessageHandler(this, message);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Popinfo.setToken(this, token);
    }
}

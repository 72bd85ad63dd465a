/*
 * Static helpers around platform calls: one casts an object to a back callback, two register back
 * callbacks at different priorities, and three read typed extras from an Intent.
 */
package api.request;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca;
import jp.co.norladex.elnolio.domain.repository.UserInfoResponse;

public abstract class CompatUtils {

    /**
     * Throws ClassCastException if obj is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static void registerOverlayBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Priority 1000000 is above the 0 used by registerDefaultBackCallback, and the dispatcher
        // hands back events to higher-priority callbacks first.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    public static Serializable getUserInfoIcoca(Intent intent) {
        // The key strings here must match the ones used when the extras were put, or the lookup
        // gives null.
        return intent.getSerializableExtra("USER_INFO_ICOCA", UserInfoIcoca.class);
    }

    public static Object getClientMessenger(Intent intent) {
        // The Messenger comes back typed as Object, so callers must cast it.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Serializable getUserInfoResponse(Intent intent) {
        return intent.getSerializableExtra("USER_INFO_RESPONSE", UserInfoResponse.class);
    }
}

// Stand-in for jp.quavalor.popinfo.sdk.PopinfoUtilsAsync of the popinfo push SDK: reads the
// message store off the main thread and answers the callback on the main thread.
package jp.quavalor.popinfo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.quavalor.popinfo.sdk.callback.PopinfoAsyncCallback;

public final class PopinfoUtilsAsync {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PopinfoUtilsAsync() {
    }

    /** Answers the number of unread visible messages. */
    public static void getUnreadMessagesCount(Context context, PopinfoAsyncCallback<Integer> callback) {
        Context app = context.getApplicationContext();
        WORKER.execute(() -> {
            Integer count = PopinfoUtils.getUnreadCount(app);
            MAIN.post(() -> callback.onResponse(count));
        });
    }

    /**
     * The stand-in has no popinfo server to fetch from: the store is already current, so the
     * callback is answered with true.
     */
    public static void updateMessages(Context context, PopinfoAsyncCallback<Boolean> callback) {
        Context app = context.getApplicationContext();
        WORKER.execute(() -> {
            PopinfoUtils.db(app);
            MAIN.post(() -> callback.onResponse(Boolean.TRUE));
        });
    }
}

// Stand-in for jp.quavalor.popinfo.sdk.baseui.PopinfoBaseList of the popinfo push SDK: the base of
// the message-history screen. It tells the subclass when it may build its view (onInitialized)
// and when the store changed (onMessageUpdated, on the SDK's local broadcast).
package jp.quavalor.popinfo.sdk.baseui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import jp.quavalor.popinfo.sdk.broadcast.PopinfoBroadcastManager;

public abstract class PopinfoBaseList extends Activity {

    private final BroadcastReceiver updates = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMessageUpdated();
        }
    };

    /** Called once the SDK is ready; first is true on the screen's first start. */
    public abstract void onInitialized(boolean first);

    /** Called when the message store changed. */
    public abstract void onMessageUpdated();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextCompat.registerReceiver(this, updates, new IntentFilter(PopinfoBroadcastManager.ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        onInitialized(savedInstanceState == null);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(updates);
        super.onDestroy();
    }

    /** On API 35 (edge to edge by force) keeps the content clear of the system bars. */
    protected void optimizeWindowForApi35() {
        if (Build.VERSION.SDK_INT < 35) {
            return;
        }
        android.view.View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }
}

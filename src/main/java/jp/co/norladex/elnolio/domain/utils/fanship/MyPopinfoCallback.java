/*
 * Handles Popinfo notification taps. The tapped message's id and link_url extra are stored through
 * applyPushPayload, then LaunchActivity is started. Received push messages are passed straight to
 * the base class.
 */
package jp.co.norladex.elnolio.domain.utils.fanship;

import app.web.bridge.PreferenceStore;

import android.content.Context;
import android.content.Intent;

import jp.co.norladex.elnolio.ui.launch.LaunchActivity;
import jp.quavalor.popinfo.sdk.callback.PopinfoBaseCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MyPopinfoCallback extends PopinfoBaseCallback {
    @Override // jp.quavalor.popinfo.sdk.callback.PopinfoBaseCallback
    public boolean onInfoTapAction(Context context, long id, String src, Intent payload) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(payload, "payload");
        // link_url may be absent; the resulting null is passed on, and applyPushPayload parses it
        // as an empty string.
        String stringExtra = payload.getStringExtra("link_url");
        // The preference is written before the activity is started, so it is stored by the time
        // LaunchActivity launches.
        MyPopinfoCallbackKt.applyPushPayload(new PreferenceStore(context), id, stringExtra);
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.setFlags(268468224);
        context.startActivity(intent);
        return false;
    }

    @Override // jp.quavalor.popinfo.sdk.callback.PopinfoBaseCallback
    public void onReceivedPushMessage(Context context, Intent payload) {
        super.onReceivedPushMessage(context, payload);
    }
}

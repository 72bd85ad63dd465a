/*
 * Sends every link a message page tries to load out as an ACTION_VIEW intent, after the base
 * client's own handling, instead of loading it in the WebView.
 */
package app.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import jp.co.norladex.elnolio.ui.home.fanship.FanshipMessageView;
import jp.quavalor.popinfo.sdk.baseui.PopinfoBaseMessageView;

public final class FanshipMessageWebViewClient extends PopinfoBaseMessageView.PopinfoMessageWebViewClient {
    public final FanshipMessageView view;

    public FanshipMessageWebViewClient(FanshipMessageView fanshipMessageView) {
        // This is a qualified super call: the base client is an inner class, and the message view
        // is its enclosing instance.
        fanshipMessageView.super();
        this.view = fanshipMessageView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        try {
            this.view.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle this link; leave it unopened.
        }
        // Returning true keeps the WebView from loading the URL, even when no app opened it.
        return true;
    }
}

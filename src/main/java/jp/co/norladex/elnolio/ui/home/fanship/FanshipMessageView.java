/*
 * Shows one Popinfo message: its title and its body, either as plain text or, for HTML content,
 * through a WebView set up by the SDK base class. It also has a button bound to the message id and
 * url. Back closes the screen.
 */
package jp.co.norladex.elnolio.ui.home.fanship;

import navigation.NavigationClickListener;

import app.messages.FanshipMessageClickListener;
import app.messages.FanshipMessageWebViewClient;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import jp.quavalor.popinfo.sdk.baseui.PopinfoBaseMessageView;
import jp.quavalor.popinfo.sdk.data.PopinfoMessage;

public class FanshipMessageView extends PopinfoBaseMessageView {

    @Override
    public final void onInitialized(PopinfoMessage message) {
        // A null message leaves the activity without any content view.
        if (message == null) {
            return;
        }

        setContentView(2131558674);
        ((TextView) findViewById(2131363043)).setText(message.title);

        final TextView contentTextView = (TextView) findViewById(2131363037);
        // The text view starts hidden and is shown only for a text/plain or empty content type.
        contentTextView.setVisibility(View.GONE);

        if (TextUtils.equals(message.contentType, "text/plain") || TextUtils.isEmpty(message.contentType)) {
            contentTextView.setText(message.content);
            contentTextView.setVisibility(View.VISIBLE);
        }

        final WebView webView = (WebView) findViewById(2131363014);
        // The WebView starts hidden. For text/html it is passed with the content to
        // setPopinfoMessageWebViewSettings, and the returned view gets
        // FanshipMessageWebViewClient.
        webView.setVisibility(View.GONE);

        if (TextUtils.equals(message.contentType, "text/html")) {
            setPopinfoMessageWebViewSettings(webView, message.content).setWebViewClient(new FanshipMessageWebViewClient(this));
        }

        ((ImageButton) findViewById(2131363015)).setOnClickListener(new NavigationClickListener(this, 3));

        final Button looksBtn = (Button) findViewById(2131363046);
        final long msgId = message.id;
        final String url = message.url;

        // The button is made visible only for a non-negative id and a non-empty url; for example,
        // id 0 with any non-empty url qualifies. Otherwise it keeps its layout visibility, though
        // the listener below is attached either way.
        if (msgId >= 0 && !TextUtils.isEmpty(url)) {
            looksBtn.setVisibility(View.VISIBLE);
        }

        looksBtn.setOnClickListener(new FanshipMessageClickListener(this, url, msgId));
    }

    @Override
    public final void onBackPressed() {
        // Back simply finishes the activity.
        this.finish();
    }

}

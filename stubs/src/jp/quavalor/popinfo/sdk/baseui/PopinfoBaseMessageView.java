// Stand-in for jp.quavalor.popinfo.sdk.baseui.PopinfoBaseMessageView of the popinfo push SDK: the
// base of the one-message screen. It loads the message named by the intent's extra, marks it read
// (telling the SDK's receivers) and hands it to onInitialized.
package jp.quavalor.popinfo.sdk.baseui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.quavalor.popinfo.sdk.PopinfoUiUtils;
import jp.quavalor.popinfo.sdk.PopinfoUtils;
import jp.quavalor.popinfo.sdk.broadcast.PopinfoBroadcastManager;
import jp.quavalor.popinfo.sdk.data.PopinfoMessage;

public abstract class PopinfoBaseMessageView extends Activity {

    /** The message, or null when the id is unknown. */
    public abstract void onInitialized(PopinfoMessage message);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long id = getIntent().getLongExtra(PopinfoUiUtils.EXTRA_MESSAGE_ID, -1L);
        PopinfoMessage message = id < 0 ? null : PopinfoUtils.getPopinfoMessage(this, id);
        if (message != null && !message.read && PopinfoUtils.updateReadFlag(this, id)) {
            message.read = true;
            sendBroadcast(new Intent(PopinfoBroadcastManager.ACTION).setPackage(getPackageName()));
        }
        onInitialized(message);
    }

    /** Shows HTML content in the web view and returns it for further set-up. */
    protected WebView setPopinfoMessageWebViewSettings(WebView webView, String html) {
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
        webView.setVisibility(android.view.View.VISIBLE);
        return webView;
    }

    /** The web client of the message's web view. */
    public class PopinfoMessageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }
}

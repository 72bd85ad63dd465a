/*
 * Receives zoom levels from page JavaScript through receiveZoom. It passes each one, together with
 * this bridge, to WebViewActions.run for the bridge's WebView.
 */
package app.course.ui;

import app.db.ProviderLambda;

import app.webview.WebViewActions;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment;

/** JavaScript interface through which the page reports its zoom level. */
public final class ZoomBridge {
    public final ModelCourseDetailFragment fragment;
    public final WebView webView;

    public ZoomBridge(ModelCourseDetailFragment fragment, WebView webView) {
        x6.i.f(webView, "webView");
        this.fragment = fragment;
        this.webView = webView;
    }

    @JavascriptInterface
    public final void receiveZoom(int zoom) {
        WebView webView = this.webView;
        ProviderLambda callback = new ProviderLambda(this, zoom);
        WebViewActions.run(webView, null, callback);
    }
}

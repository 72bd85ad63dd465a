/*
 * Exposes three methods to JavaScript running in a WebView and hands each call, with its
 * arguments, to WebViewActions.run as an action object bound to this bridge.
 */
package app.map;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.webview.WebViewActions;

import jp.co.norladex.elnolio.ui.map.MapFragment;

public final class MapJsBridge {
    public final MapFragment mapFragment;
    public final WebView webView;

    public MapJsBridge(MapFragment mapFragment, WebView webView) {
        this.mapFragment = mapFragment;
        this.webView = webView;
    }

    @JavascriptInterface
    public final void moveView(double d, double d2) {
        WebViewActions.run(this.webView, null, new MoveViewAction(this, d, d2));
    }

    @JavascriptInterface
    public final void onClickPin(int i) {
        // Pin taps and zoom reports share PinClickAction: mode 0 selects the pin with id i, and
        // mode 1 stores i as the zoom level.
        WebViewActions.run(this.webView, null, new PinClickAction(this, i, 0));
    }

    @JavascriptInterface
    public final void receiveZoom(int i) {
        WebViewActions.run(this.webView, null, new PinClickAction(this, i, 1));
    }
}

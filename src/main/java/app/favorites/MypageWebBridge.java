/*
 * Exposes methods that JavaScript in the web view can call, each handing its work to
 * WebViewActions.run. Both methods pass the web view given at construction and the same object
 * built once in the constructor, so they share that state.
 */
package app.favorites;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;

import api.request.DispatchLambda;

import app.webview.WebViewActions;

import kotlin.jvm.internal.Intrinsics;

public final class MypageWebBridge {

    public final MypageWebViewActivity activity;
    /**
     * Kept from construction; sendParameter takes its own token argument and does not read this
     * field.
     */
    public final String token;
    public final WebView webView;

    public final E6.e_2 callback;

    public MypageWebBridge( final MypageWebViewActivity activity, final WebView webView, final String token ) {
        Intrinsics.checkNotNullParameter( webView, "webView" );
        this.activity = activity;
        this.webView = webView;
        this.token = token;
        this.callback = new E6.e_2( this, 19 );
    }

    @JavascriptInterface
    public final void goBack() {
        WebViewActions.run( this.webView, callback, new SwitchLambda( this, 1 ) );
    }

    @JavascriptInterface
    public final void sendParameter( final String token, final String card ) {
        Intrinsics.checkNotNullParameter( token, "token" );
        Intrinsics.checkNotNullParameter( card, "card" );
        WebViewActions.run( this.webView, callback, new DispatchLambda( this, token, card ) );
    }
}

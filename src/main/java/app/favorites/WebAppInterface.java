/*
 * Receives a screen-transition request from JavaScript as a JSON string, parses it into
 * WebTransitionData with Gson and passes it to WebViewActions.run along with a PrefKeyRemover.
 * Whether the target screen id is exactly "home" is worked out here and given to that remover.
 */
package app.favorites;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import jp.co.norladex.elnolio.domain.utils.WebTransitionData;
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;

import api.request.DispatchLambda;

import app.webview.WebViewActions;

import kotlin.jvm.internal.Intrinsics;

public final class WebAppInterface {

    public final MypageWebViewActivity activity;
    public final WebView webView;

    public WebAppInterface( final MypageWebViewActivity activity, final WebView webView ) {
        Intrinsics.checkNotNullParameter( webView, "webView" );
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public final void doNext( final String params ) {
        Intrinsics.checkNotNullParameter( params, "params" );
        // Gson throws JsonSyntaxException on malformed JSON, before anything is passed on.
        final WebTransitionData webTransitionData = new Gson().fromJson( params, WebTransitionData.class );
        final String screenId = webTransitionData.getScreenId();
        // areEqual handles null, so a null screen id gives false instead of throwing.
        final boolean isHome = Intrinsics.areEqual( screenId, "home" );
        final PrefKeyRemover runCode = new PrefKeyRemover( this, isHome );
        WebViewActions.run( this.webView, runCode, new DispatchLambda( 10, webTransitionData, this ) );
    }
}

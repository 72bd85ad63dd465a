/*
 * Hands each URL load the WebView asks about to PopinfoWebUtil.doPopinfoIdScript, and that boolean
 * decides whether the WebView skips its own loading.
 */
package app.ticket;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoWebUtil;

/**
 * ポップインフォWEBビュー管理クラス
 */
public final class PopinfoWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        // A null request, or a null URL, reaches the utility as the text "null" because of
        // String.valueOf.
        return PopinfoWebUtil.doPopinfoIdScript(view, String.valueOf(request != null ? request.getUrl() : null));
    }
}

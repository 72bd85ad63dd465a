/*
 * WebViewClient for YoutubeViewActivity's player page. Once a page finishes loading, it calls the
 * page's onYouTubeIframeAPIReady function with the video ID. While the user browses, it blocks
 * links to the activity's youtubeHomeUrl and hands twitterUrl and facebookUrl links to an outside
 * app.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.norladex.elnolio.ui.custom.YoutubeViewActivity;

import kotlin.text.StringsKt;

public final class YoutubePlayerWebClient extends WebViewClient {

    /**
     * 呼び出し元activity
     */
    public final YoutubeViewActivity activity;

    /**
     * 動画ID
     */
    public final String videoId;

    /**
     * youtube表示用webView
     */
    public final WebView webView;

    /**
     * コンストラクタ
     *
     * @param activity 本インスタンスを保持するActivity
     * @param videoId  動画ID
     * @param webView  youtube表示用webView
     */
    public YoutubePlayerWebClient(final YoutubeViewActivity activity, final String videoId,
            final WebView webView) {
        this.activity = activity;
        this.videoId = videoId;
        this.webView = webView;
    }

    /**
     * Webサイト読込完了時コールバック
     */
    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        String videoId = this.videoId;
        // A null videoId skips the call and leaves the page as loaded.
        if (videoId != null) {
            // The ID is placed inside JavaScript backticks, so it reaches the function as a
            // template-literal string.
            this.webView.loadUrl("javascript:onYouTubeIframeAPIReady(`" + videoId + "`)");
        }
    }

    /**
     * URL変更時コールバック
     *
     * @param view    リクエストを発生させたWebView
     * @param request 発生したリクエスト
     * @return URLを上書きするかどうか(default: false)
     */
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        Uri requestUri;
        String url;
        // Prefix checks are case-sensitive because ignoreCase is false; returning true stops the
        // WebView from loading the URL at all.
        if (request != null && (requestUri = request.getUrl()) != null
                && (url = requestUri.toString()) != null
                && StringsKt.startsWith(url, this.activity.youtubeHomeUrl, false)) {
            // YouTubeトップへの遷移はブロックする
            return true;
        } else if (request != null && (requestUri = request.getUrl()) != null
                && (url = requestUri.toString()) != null && (
                StringsKt.startsWith(url, this.activity.twitterUrl, false) || StringsKt.startsWith(url,
                        this.activity.facebookUrl, false))) {
            // twitter,facebookシェア用リンクをブラウザで開く
            Uri parachute = request.getUrl();
            String uri = parachute == null ? null : parachute.toString();
            // ACTION_VIEW lets the system pick a browser or a matching app, and the WebView stays
            // on its current page.
            this.activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            );
            return true;
        }
        // Any other URL, or a null request, falls back to the default handling, which lets the
        // WebView load it.
        return super.shouldOverrideUrlLoading(view, request);
    }
}

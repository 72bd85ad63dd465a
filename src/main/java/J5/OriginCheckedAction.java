/*
 * Gates an action on the origin of the page a WebView currently shows: execute posts one task to
 * the WebView, and that task derives the origin, asks originCheck and runs action only on a
 * Boolean true.
 */
package J5;

import android.net.Uri;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs a JavaScript-interface action only for pages whose origin passes a check. Interface calls
 * arrive on the WebView's bridge thread, while the page URL may only be read on the WebView's own
 * thread, so the check and the action run there.
 */
public final class OriginCheckedAction {
    private OriginCheckedAction() {
    }

    /**
     * Reads the current page's origin (scheme://host[:port]) on the WebView thread, asks
     * originCheck, and invokes action when it answers true.
     */
    public static void execute(final WebView webView, final Function1 originCheck, final Function0 action) {
        if (webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                String origin = originOf(webView.getUrl());
                // Boolean.TRUE.equals treats a null or non-Boolean answer as a refusal, and a null
                // origin still reaches originCheck, which must decide what to do with it.
                if (Boolean.TRUE.equals(originCheck.invoke(origin))) {
                    action.invoke();
                }
            }
        });
    }

    private static String originOf(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // URLs without a scheme or a host, such as relative ones or "about:blank", give null.
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        int port = uri.getPort();
        // getPort is -1 when the URL names no port, and the port is then left out; no default port
        // is filled in.
        return uri.getScheme() + "://" + uri.getHost() + (port == -1 ? "" : ":" + port);
    }
}

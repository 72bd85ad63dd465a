/* Stands in for androidx.webkit.WebViewCompat (androidx.webkit is not served here); only what scripts/StartScriptInjector calls. */
package androidx.webkit;

import android.webkit.WebView;

import java.util.Set;

/** WebView calls beyond the platform API. */
public final class WebViewCompat {

    private WebViewCompat() {
    }

    /**
     * Registers a script run at the start of every page of the allowed origins. Callers must check
     * WebViewFeature.DOCUMENT_START_SCRIPT first; as with the real class on a WebView without the
     * feature, this throws, since the stand-in reports the feature unsupported.
     */
    public static ScriptHandler addDocumentStartJavaScript(WebView webView, String script, Set<String> allowedOriginRules) {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        throw new IllegalStateException("unreachable");
    }
}

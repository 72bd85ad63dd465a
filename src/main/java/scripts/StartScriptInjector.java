/*
 * A static wrapper over WebViewCompat.addDocumentStartJavaScript; the private constructor keeps it
 * from being instantiated.
 */
package scripts;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

import java.util.Set;

/**
 * Registers a script that the WebView runs at the start of every page of the allowed origins
 * (WebViewCompat.addDocumentStartJavaScript; the caller checks DOCUMENT_START_SCRIPT first).
 */
public final class StartScriptInjector {
    private StartScriptInjector() {
    }

    /**
     * Passes all three arguments through unchanged, and the result of the call is not kept.
     */
    public static void inject(WebView webView, String script, Set<String> allowedOrigins) {
        WebViewCompat.addDocumentStartJavaScript(webView, script, allowedOrigins);
    }
}

/* Stands in for androidx.webkit.WebViewFeature (androidx.webkit is not served here); only what FanshipBootstrap calls. */
package androidx.webkit;

/**
 * Whether the WebView supports a feature. This stand-in has no link to a WebView provider's
 * support-library interface, so it reports every feature as unsupported, which is what the real
 * class answers on a WebView without that interface.
 */
public final class WebViewFeature {

    public static final String DOCUMENT_START_SCRIPT = "DOCUMENT_START_SCRIPT";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}

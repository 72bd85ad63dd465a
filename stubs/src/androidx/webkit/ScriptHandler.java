/* Stands in for androidx.webkit.ScriptHandler (androidx.webkit is not served here); the result type of WebViewCompat.addDocumentStartJavaScript. */
package androidx.webkit;

/** A registered document-start script. */
public interface ScriptHandler {

    /** Stops the script from running on later page loads. */
    void remove();
}

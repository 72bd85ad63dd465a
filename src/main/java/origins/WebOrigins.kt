/*
 * Rebuilds scheme, host and explicit port from a URL and compares that text with the configured
 * origin, ignoring case.
 */
package origins

import android.net.Uri
import web.WebAppOrigin

/** The origin of the app's web screens, where the WebView may hand over the login tokens. */
object WebOrigins {
    /** scheme://host[:port] of the web app, or null when none is configured. */
    @JvmStatic
    fun webOrigin(): String? = WebAppOrigin.origin()

    /** True when url belongs to the web app's origin (same scheme, host and port). */
    @JvmStatic
    fun isWebOrigin(url: String): Boolean {
        val origin = webOrigin() ?: return false
        val uri = Uri.parse(url)
        // A relative or scheme-less URL has no scheme and fails here.
        val scheme = uri.scheme ?: return false
        val host = uri.host ?: return false
        // A port of -1 means none is written. A URL that spells out the default port, such as 443,
        // yields host:443, so it does not match an origin written without a port.
        val port = if (uri.port == -1) "" else ":${uri.port}"
        return "$scheme://$host$port".equals(origin, ignoreCase = true)
    }
}

// Stand-in for jp.quavalor.popinfo.sdk.PopinfoJsUrlParser of the popinfo push SDK: reads a
// "popinfo://<scheme>/<method>?<name>=<value>" command URL sent by a web page.
package jp.quavalor.popinfo.sdk;

import android.net.Uri;

import java.util.List;

public final class PopinfoJsUrlParser {

    private final Uri uri;

    /** Throws IllegalArgumentException for anything but a popinfo: URL. */
    public PopinfoJsUrlParser(String url) {
        Uri parsed = url == null ? null : Uri.parse(url);
        if (parsed == null || !"popinfo".equalsIgnoreCase(parsed.getScheme())) {
            throw new IllegalArgumentException("not a popinfo url: " + url);
        }
        this.uri = parsed;
    }

    public String getPopinfoScheme() {
        return uri.getHost();
    }

    public String getPopinfoMethod() {
        List<String> segments = uri.getPathSegments();
        return segments.isEmpty() ? null : segments.get(0);
    }

    public String getPopinfoJsCmd(String name) {
        return uri.getQueryParameter(name);
    }
}

/*
 * Bridges a WebView page and the Popinfo SDK. doPopinfoIdScript answers a page's native popinfoId
 * request by calling back into the page's JavaScript with the device's Popinfo ID. getHashUrl
 * appends device and app identifiers to a URL's fragment. Both methods read the ID from the SDK on
 * each call and keep no state between calls.
 */
package jp.co.norladex.elnolio.domain.utils.fanship;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import jp.quavalor.popinfo.sdk.Popinfo;
import jp.quavalor.popinfo.sdk.PopinfoJsUrlParser;

public final class PopinfoWebUtil {

    private PopinfoWebUtil() {}

    /**
     * Accepts one identifier or a dotted chain of them: "app.onId" and "$cb" match, while
     * "alert(1)" or "1cb" do not. Only letters, digits, _ and $ are allowed, and no part may start
     * with a digit, so the callback cannot carry extra script into the javascript: URL.
     */
    private static final Pattern JS_FUNCTION_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    private static boolean isJsFunctionName(String name) {
        return name != null && JS_FUNCTION_NAME.matcher(name).matches();
    }

    /**
     * Returns true only when the URL uses the native scheme with the popinfoId method and a
     * callback that passes the name check. In that case it first loads script that calls the
     * callback with the ID as a quoted string. Every other case returns false, including an
     * IllegalArgumentException thrown inside the try block.
     */
    public static boolean doPopinfoIdScript(WebView webView, String url) {
        try {
            PopinfoJsUrlParser parser = new PopinfoJsUrlParser(url);
            if (TextUtils.equals(parser.getPopinfoScheme(), "native")) {
                //popinfoId
                String popinfoId = Popinfo.getPopinfoId(webView.getContext());
                if (TextUtils.equals(parser.getPopinfoMethod(), "popinfoId")) {
                    String callback = parser.getPopinfoJsCmd("callback");
                    if (!isJsFunctionName(callback)) {
                        return false;
                    }
                    // javascript:
                    webView.loadUrl("javascript:" + callback + "(\"" + popinfoId + "\")");
                    return true;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static final String URL_ENC_CHARSETNAME = "UTF-8";

    /**
     * Starts a fragment with # when the URL has none, otherwise extends the existing fragment with
     * &, then adds the deviceType, popinfoId, appliId, pModel and pOsVer pairs. A URL without a
     * fragment ends as #deviceType=android&popinfoId=…&pOsVer=<release>. Only the model and OS
     * version pass through URLEncoder, so a model "Pixel 7" becomes Pixel+7; the ID and appliId
     * are appended as given.
     */
    public static String getHashUrl(Context context, String url, String appliId) {
        Uri uri = Uri.parse(url);
        StringBuilder sb = new StringBuilder(url);
        if (uri.getFragment() == null) {
            sb.append("#");
        } else {
            sb.append("&");
        }

        String charsetName = URL_ENC_CHARSETNAME;

        try {
            sb.append("deviceType");
            sb.append("=");
            sb.append("android");
            sb.append("&");
            sb.append("popinfoId");
            sb.append("=");
            sb.append(Popinfo.getPopinfoId(context));
            sb.append("&");
            sb.append("appliId");
            sb.append("=");
            sb.append(appliId);
            sb.append("&");
            sb.append("pModel");
            sb.append("=");
            sb.append(URLEncoder.encode(Build.MODEL, charsetName));
            sb.append("&");
            sb.append("pOsVer");
            sb.append("=");
            sb.append(URLEncoder.encode(Build.VERSION.RELEASE, charsetName));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}

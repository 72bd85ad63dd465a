package jp.co.norladex.elnolio.domain.utils.fanship;

import app.web.bridge.AppConstants;

import web.WebAppOrigin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import util.types.Pair;

import java.util.Collections;
import java.util.Set;

import jp.quavalor.popinfo.sdk.Popinfo;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import runtime.Intrinsics;

import scripts.StartScriptInjector;

public final class FanshipBootstrap {

    private static final String TAG = "FanshipBootstrap";
    private static final String URL_ENC_CHARSET_NAME = "UTF-8";
    public static final FanshipBootstrap INSTANCE = new FanshipBootstrap();

    private FanshipBootstrap() {
    }

    /**
     * Returns null when no non-empty id is available, which makes install skip injection.
     */
    private final String buildFragment(Context context) {
        String popinfoId = Popinfo.getPopinfoId(context);
        // An empty popinfo id counts as missing, so the fallback below is used.
        if (popinfoId != null && popinfoId.length() <= 0) {
            popinfoId = null;
        }
        if (popinfoId == null) {
            // Fallback source; if it is empty too, no fragment is built.
            popinfoId = AppConstants.entryUrlOverride;
            if (popinfoId.length() <= 0) {
                return null;
            }
        }
        // Joins key=value pairs with "&", values URL-encoded; for example a model of "Pixel 7"
        // becomes "pModel=Pixel+7".
        return CollectionsKt.joinToString(CollectionsKt.listOf(new Pair("deviceType", "android"), new Pair("popinfoId", popinfoId), new Pair("appliId", "YOUR_FANSHIP_APPLI_ID"), new Pair("pModel", Build.MODEL), new Pair("pOsVer", Build.VERSION.RELEASE)), "&", "", "", -1, "...", FanshipBootstrap$buildFragment$1.INSTANCE);
    }

    // On the given origin, puts the fragment into the URL unless the page already has a hash or a popinfo id cookie.
    private final String buildScript(String origin, String fragment) {
        // Quoting turns origin and fragment into valid JavaScript string literals, so quotes or
        // backslashes in them cannot break the script.
        String quotedOrigin = JSONObject.quote(origin);
        String quotedFragment = JSONObject.quote(fragment);
        return StringsKt.trimIndent("\n            (function () {\n              try {\n                if (location.origin !== " + quotedOrigin + ") return;\n                if (location.hash) return;\n                if (/(^|;\\s*)JP\\.FANSHIP\\.POPINFO_ID=[^;\\s]/.test(document.cookie)) return;\n                history.replaceState(null, '', location.pathname + location.search + '#' + " + quotedFragment + ");\n              } catch (e) {}\n            })();\n        ");
    }

    private final String webViewOrigin() {
        return WebAppOrigin.origin();
    }

    @SuppressLint({"RequiresFeature"})
    public final void install(WebView webView) {
        String origin;
        Intrinsics.checkNotNullParameter(webView, "webView");
        if (androidx.webkit.WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            Context context = webView.getContext();
            if (context == null) {
                return;
            }
            String fragment = buildFragment(context);
            if (fragment == null || (origin = webViewOrigin()) == null) {
                return;
            }
            // Any failure while building or injecting leaves the WebView without the script
            // instead of throwing.
            try {
                String script = buildScript(origin, fragment);
                // The script is registered for this one origin only; the script checks the origin
                // again itself.
                Set<String> allowedOrigins = Collections.singleton(origin);
                Intrinsics.checkNotNullExpressionValue(allowedOrigins, "singleton(...)");
                StartScriptInjector.inject(webView, script, allowedOrigins);
            } catch (Exception ignored) {
            }
        }
    }
}

/*
 * Adds a script to a WebView so that, on the web app's origin, device and Popinfo details are
 * written into the URL hash. install checks WebView support, buildFragment builds an
 * ampersand-joined query string, webViewOrigin supplies the origin, and buildScript wraps both
 * into JavaScript. The result goes to StartScriptInjector with that origin as the only allowed
 * one. QueryPairFormatter turns each name/value pair into name=encoded-value. Missing support,
 * context, id or origin makes install return without injecting anything.
 */
package jp.co.norladex.elnolio.domain.utils.fanship;

import androidx.datastore.preferences.protobuf.o_2;

import app.web.bridge.AppConstants;

import web.WebAppOrigin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import util.types.Pair;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.Set;

import jp.quavalor.popinfo.sdk.Popinfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import scripts.StartScriptInjector;

public final class FanshipBootstrap {

    private static final String TAG = "FanshipBootstrap";
    private static final String URL_ENC_CHARSET_NAME = "UTF-8";
    /**
     * Single shared instance; the private constructor prevents other instances.
     */
    public static final FanshipBootstrap INSTANCE = new FanshipBootstrap();

    private FanshipBootstrap() {
    }

    private final String buildFragment(Context context) {
        // An empty id is treated like a missing one, so the fallback below covers both cases.
        String popinfoId = Popinfo.getPopinfoId(context);
        if (popinfoId != null && popinfoId.length() <= 0) {
            popinfoId = null;
        }
        if (popinfoId == null) {
            // Falls back to AppConstants.entryUrlOverride. If that is empty too, no fragment is
            // built and install stops.
            popinfoId = AppConstants.entryUrlOverride;
            if (popinfoId.length() <= 0) {
                return null;
            }
        }
        // Joins the pairs with & and no prefix, suffix or limit (-1), so the "..." truncation text
        // is never reached. Each pair is formatted by QueryPairFormatter, so a model "X 1" yields
        // pModel=X+1, because URLEncoder encodes a space as +.
        return CollectionsKt.joinToString(CollectionsKt.listOf(new Pair("deviceType", "android"), new Pair("popinfoId", popinfoId), new Pair("appliId", "YOUR_FANSHIP_APPLI_ID"), new Pair("pModel", Build.MODEL), new Pair("pOsVer", Build.VERSION.RELEASE)), "&", "", "", -1, "...", QueryPairFormatter.INSTANCE);
    }

    // On the given origin, puts the fragment into the URL unless the page already has a hash or a popinfo id cookie.
    private final String buildScript(String origin, String fragment) {
        // JSONObject.quote produces a double-quoted, escaped string literal, so quotes or
        // backslashes in either value cannot end the literal early inside the script.
        String quotedOrigin = JSONObject.quote(origin);
        String quotedFragment = JSONObject.quote(fragment);
        // trimIndent strips the shared leading indentation. The cookie test only matches when
        // JP.FANSHIP.POPINFO_ID has a non-empty, non-space value. replaceState changes the URL
        // without reloading the page, and the try/catch keeps script errors from reaching the
        // page.
        return StringsKt.trimIndent("\n            (function () {\n              try {\n                if (location.origin !== " + quotedOrigin + ") return;\n                if (location.hash) return;\n                if (/(^|;\\s*)JP\\.FANSHIP\\.POPINFO_ID=[^;\\s]/.test(document.cookie)) return;\n                history.replaceState(null, '', location.pathname + location.search + '#' + " + quotedFragment + ");\n              } catch (e) {}\n            })();\n        ");
    }

    private final String webViewOrigin() {
        return WebAppOrigin.origin();
    }

    @SuppressLint({"RequiresFeature"})
    public final void install(WebView webView) {
        String origin;
        Intrinsics.checkNotNullParameter(webView, "webView");
        // Without DOCUMENT_START_SCRIPT support the method does nothing; there is no other
        // injection path.
        if (androidx.webkit.WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            Context context = webView.getContext();
            // A null context, fragment or origin each end the call quietly before any script is
            // built.
            if (context == null) {
                return;
            }
            String fragment = buildFragment(context);
            if (fragment == null || (origin = webViewOrigin()) == null) {
                return;
            }
            // Exceptions from building or injecting the script are dropped, so the WebView is left
            // as it was.
            try {
                String script = buildScript(origin, fragment);
                // The script is registered for this one origin, the same origin the script itself
                // checks before acting.
                Set<String> allowedOrigins = Collections.singleton(origin);
                Intrinsics.checkNotNullExpressionValue(allowedOrigins, "singleton(...)");
                StartScriptInjector.inject(webView, script, allowedOrigins);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Kotlin Function1 used as the joinToString transform; the 1 passed to Lambda is its arity.
     */
    static final class QueryPairFormatter extends Lambda implements Function1 {
        public static final QueryPairFormatter INSTANCE = new QueryPairFormatter();

        public QueryPairFormatter() {
            super(1);
        }

        public final CharSequence invoke(Pair pair) {
            try {
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                // Only the value is URL-encoded; names are written as they are.
                String encodedName = (String) pair.first;
                String encodedValue = (String) pair.second;
                // URLEncoder.encode with a charset name declares UnsupportedEncodingException, and
                // the catch below rethrows it unchanged through sneakyThrow.
                return o_2.p(encodedName, "=", URLEncoder.encode(encodedValue, "UTF-8"));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object o) {
            // Untyped Function1 entry point that delegates to the typed method; a non-Pair
            // argument fails with ClassCastException.
            return invoke((Pair) o);
        }

        // Rethrows a checked exception unchanged without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

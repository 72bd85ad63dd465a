/*
 * Builds one page URL from the intent extras and stored preferences. Sets up a JavaScript-enabled
 * web view with the Popinfo and Fanship hooks, then loads the page with a bearer header when a
 * token is stored. Back steps through page history before closing. Web view state is saved and
 * restored across recreation, so the page is not reloaded.
 */
package jp.co.norladex.elnolio.ui.home.fanship;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ticket.PopinfoWebViewClient;
import app.web.bridge.PrefKey;
import app.webview.WebUtils;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.FanshipBootstrap;
import jp.co.norladex.elnolio.domain.utils.fanship.PopinfoWebInterface;
import jp.quavalor.popinfo.sdk.Popinfo;

/**
 * The Fanship web view (action_mainBottomTab_to_fanshipWebViewActivity): a favourite ticket's or
 * coupon's page of the web app, opened from the favourites tabs (FavoriteClickListener) with the
 * arguments "screenId" (eTicketDetails) and "parameter" (WebParameterData: ticket_id and, when an
 * area is chosen, prefecture_id). The page URL is built as the web screens build it
 * (TransitionObserver): the screen id on the web app's base URL with the parameters, region_id and
 * popinfo_id. The page gets the Fanship start script (FanshipBootstrap), the Popinfo event
 * interface (PopinfoWebInterface) and the popinfo id links (PopinfoWebViewClient).
 */
public class FanshipWebViewActivity extends AppCompatActivity {

    /** Base URL of the app's web screens (TransitionObserver's initial URL). */
    public static final String BASE_URL = "https://app.example/";

    /**
     * Set in onCreate; onSaveInstanceState checks it for null.
     */
    public WebView webView;
    /** The page loaded, built in onCreate. */
    public String pageUrl;

    /** The web app's page for the screen id with the parameters, region_id and popinfo_id. */
    public static String buildUrl(Context context, String screenId, WebParameterData parameter) {
        // Insertion order is kept, so the caller's parameters come first, then region_id, then
        // popinfo_id.
        Map<String, Object> parameters = new LinkedHashMap<>();
        if (parameter != null) {
            // Any region_id or popinfo_id among these is overwritten by the puts below.
            parameters.putAll(parameter.getParameters());
        }
        // Reads the same private preferences file as the access token below, keyed by the enum
        // constant's name.
        String region = context.getApplicationContext().getSharedPreferences("elnolioData", Context.MODE_PRIVATE)
                .getString(PrefKey.REGION_ID_SELECTED.name(), "");
        // Falls back to "10" when no region is stored or the stored one is empty.
        parameters.put("region_id", region == null || region.isEmpty() ? "10" : region);
        parameters.put("popinfo_id", Popinfo.getPopinfoId(context));
        // WebUtils turns the screen id and parameters into the part that is appended to BASE_URL.
        return BASE_URL + WebUtils.buildUrlWithParameters(screenId, new WebParameterData(parameters));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanship_web_view);
        // The close button ends the activity without going through the back callback.
        findViewById(R.id.fanship_web_close).setOnClickListener(view -> finish());

        String screenId = getIntent().getStringExtra("screenId");
        // A missing or empty extra opens the eTicketDetails screen.
        if (screenId == null || screenId.isEmpty()) {
            screenId = "eTicketDetails";
        }
        // An extra that is not a WebParameterData is ignored, and the URL then carries only
        // region_id and popinfo_id.
        Serializable parameter = getIntent().getSerializableExtra("parameter");
        pageUrl = buildUrl(this, screenId, parameter instanceof WebParameterData ? (WebParameterData) parameter : null);

        webView = findViewById(R.id.fanship_web_view);
        // The page script and the injected interface need JavaScript and DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new PopinfoWebViewClient());
        // Pages reach this object as window.PopinfoWebInterface, so the name must match what the
        // page calls.
        webView.addJavascriptInterface(new PopinfoWebInterface(this, webView), "PopinfoWebInterface");
        FanshipBootstrap.INSTANCE.install(webView);

        // Back goes back in the page's history first, then closes the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        // A signed-in user's pages are asked for with the access token, as the web screens do.
        Map<String, String> headers = new HashMap<>();
        // The token is empty when the user is not signed in, so no header is sent.
        String token = getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getString(PrefKey.ACCESS_TOKEN.name(), "");
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        // restoreState returns null when nothing could be restored. The page then loads fresh, as
        // on a first start; otherwise the restored history is kept without a reload.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(pageUrl, headers);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }
}

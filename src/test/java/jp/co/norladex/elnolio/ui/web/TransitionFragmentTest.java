/*
 * Drives MainActivity's footer web tabs through a signed-in session against ApiStubRule's server.
 * It checks what the shown TransitionFragment gives its WebView: the loaded URL and header, the
 * JavaScript interfaces, the activities its bridge starts, the scripts carrying tokens into the
 * page, and the chrome changes when the page's history moves. All steps share one activity, one
 * fragment and one bridge object, so their order matters. Each check reads the last recorded load
 * or evaluated script, and bridge calls are spaced one second apart in looper time because the
 * bridge drops repeats.
 */
package jp.co.norladex.elnolio.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.WebBridge;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.excursion.ExcursionFragment;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;
import jp.quavalor.popinfo.sdk.Popinfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.shown;
import static org.robolectric.Shadows.shadowOf;

/**
 * The footer's web screens (TransitionFragment) load their page with the region, the
 * Popinfo id and the signed-in user's Bearer header; the page's bridge ("android", WebBridge)
 * dispatches doNext(ticketUse) to TicketUseActivity and doNext(login) to LoginActivity, after which
 * the tokens are injected into the page (setAccessToken), as they are after the page's token_expired
 * (openModal ticketErrorNomal) with auto-login on, once refreshed. Under Robolectric the WebView loads nothing:
 * ShadowWebView records the load and the interfaces added to the view.
 */
@RunWith(RobolectricTestRunner.class)
public class TransitionFragmentTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    /**
     * Returns the URL the shown TransitionFragment last passed to its WebView, or null while
     * another fragment is shown or nothing has loaded yet. Returning null lets the await
     * conditions below poll this method safely.
     */
    private static String loaded(MainActivity activity) {
        Fragment f = shown(activity);
        WebView webView = f instanceof TransitionFragment ? ((TransitionFragment) f).webView : null;
        return webView == null ? null : shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void ticketListLoadsSignedInAndDoNextOpensTicketUse() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The region chosen and the user signed in here are what give region_id 10 and the Bearer
        // access-u100 header expected after the ticket tab loads.
        LaunchWalk.chooseRegion("せとうち");
        LaunchWalk.signInU100();
        MainActivity activity = LaunchWalk.startMain();

        // the footer's ticket tab: the login check (elnolio/users/auth/token/validate), then the page
        activity.footerNavView.setSelectedItemId(R.id.navigation_ticket_list);
        assertTrue(LaunchWalk.await(() -> loaded(activity) != null));
        TransitionFragment screen = (TransitionFragment) shown(activity);
        Uri url = Uri.parse(loaded(activity));
        // Only scheme, host and path are compared here. The query parameters are checked one at a
        // time below, so their order in the URL does not matter.
        assertEquals("https://app.example/ticketList", url.getScheme() + "://" + url.getHost() + url.getPath());
        assertEquals("10", url.getQueryParameter("region_id"));
        assertEquals(Popinfo.getPopinfoId(app), url.getQueryParameter("popinfo_id"));
        // getLastAdditionalHttpHeaders is the header map that went with the most recent loadUrl
        // call, so this checks that the page load itself carried the user's token.
        assertEquals("Bearer access-u100", shadowOf(screen.webView).getLastAdditionalHttpHeaders().get("Authorization"));
        // assertSame requires the WebView to be a direct child of the layout's container, not
        // merely created by the fragment.
        assertSame(screen.getView().findViewById(R.id.transition_web_container), screen.webView.getParent());

        // the page's doNext(ticketUse) through the interface it sees as window.android
        Object bridge = shadowOf(screen.webView).getJavascriptInterface("android");
        assertNotNull(shadowOf(screen.webView).getJavascriptInterface("PopinfoWebInterface"));
        // TicketUseActivity receives the bridge's parameter string unchanged, so the same JSON
        // text is later compared with the extra character for character.
        String params = new JSONObject().put("screenId", "ticketUse")
                .put("parameter", new JSONObject().put("ticket_serial_number", "S100")).toString();
        ((WebBridge) bridge).doNext(params);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TicketUseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(params, started.getStringExtra("params"));
        ElnolioUiUtils.enabled = true; // as TicketUseActivity does when it closes

        // doNext(login) (a second after the last call: the bridge drops repeated calls) opens
        // LoginActivity; back from it, the session check hands the tokens to the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((WebBridge) bridge).doNext("{\"screenId\":\"login\",\"parameter\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Delivers RESULT_OK for the login intent back to the activity, as if LoginActivity had
        // finished, which sets off the session check named above.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        // String.valueOf turns null (no script evaluated yet) into the text "null". The condition
        // is then simply false instead of throwing while the page has not received the tokens.
        assertTrue(LaunchWalk.await(() -> String.valueOf(shadowOf(screen.webView).getLastEvaluatedJavascript())
                .contains("access: \"access-u100\"")));

        // the page's ticket error token_expired with auto-login on: the expired token is refreshed
        // (elnolio/users/auth/refresh) and the new one handed to the page
        LaunchWalk.preferences().edit().putBoolean("IS_AUTO_LOGIN", true).commit();
        Path tokens = api.file("app.travel-portal.example/_auth/tokens.json");
        // api.file points into this test's own copy of the data, so the edit leaves
        // stubs/server/data untouched. The replace matches only this exact text, spacing included.
        // If the file is laid out differently, nothing changes, no refresh is needed, and the wait
        // below fails.
        Files.writeString(tokens, Files.readString(tokens).replace("\"refresh\": \"refresh-u100\", \"expires_at\": 4102444800000",
                "\"refresh\": \"refresh-u100\", \"expires_at\": 1000"));
        // idleFor moves the main looper's clock forward one second without the test sleeping,
        // which puts this call outside the window in which the bridge drops repeated calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((WebBridge) bridge).openModal("ticketErrorNomal", "{\"error_code\":\"token_expired\"}");
        // Both conditions must hold: the stored ACCESS_TOKEN is no longer access-u100, and the
        // last script given to the page carries whatever token is now stored.
        assertTrue(LaunchWalk.await(() -> !LaunchWalk.preferences().getString("ACCESS_TOKEN", "").equals("access-u100")
                && String.valueOf(shadowOf(screen.webView).getLastEvaluatedJavascript())
                        .contains("access: \"" + LaunchWalk.preferences().getString("ACCESS_TOKEN", "") + "\"")));

        // the page moves on within the app's pages (the client's history update, BooleanListener):
        // back arrow, drawer locked, pull-to-refresh on
        screen.setRefreshEnabled(false);
        // Under Robolectric the WebView does not navigate by itself. The test therefore fills the
        // shadow's history and canGoBack by hand, then calls the client's doUpdateVisitedHistory
        // directly. The earlier setRefreshEnabled(false) ensures that an enabled refresh layout
        // can only come from this callback.
        shadowOf(screen.webView).pushEntryToHistory("https://app.trip-portal.example/eTicketDetails");
        shadowOf(screen.webView).setCanGoBack(true);
        shadowOf(screen.webView).getWebViewClient().doUpdateVisitedHistory(screen.webView, "https://app.trip-portal.example/eTicketDetails", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.refreshLayout.isEnabled());
        // Checks the start-side drawer only; locked closed means the user cannot swipe it open
        // while the page has history to go back to.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.mainBinding.drawerLayout.getDrawerLockMode(GravityCompat.START));

        // the footer's excursion tab: the same web screen with its own page
        activity.footerNavView.setSelectedItemId(R.id.excursionFragment);
        assertTrue(LaunchWalk.await(() -> shown(activity) instanceof ExcursionFragment && loaded(activity) != null));
        // In this prefix region_id comes before popinfo_id, so a change in parameter order fails
        // the test. The message argument prints the URL that was actually loaded.
        assertTrue(loaded(activity), loaded(activity).startsWith("https://app.example/excursion?region_id=10&popinfo_id="));
    }
}

/*
 * Runs the log-in, token refresh and log-out flows under Robolectric against the API stub,
 * checking both the app's screens and the server's JSON state files. Every test first chooses the
 * region in regionChosen. It then either walks MainActivity's drawer through openDrawer and
 * tapRow, which read rows via menu and collect, or builds LoginActivity directly. signInOnPage
 * plays the user's browser with OkHttp against the log-in page, and the test hands the resulting
 * redirect back to LoginActivity through newIntent; nextStarted polls for the activity the app
 * starts next. Tokens are checked in two stores: prefs() holds plain values and secrets() holds
 * the refresh token.
 */
package jp.co.norladex.elnolio.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.favorites.MypageWebBridge;
import app.network.UserApi;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.startMain;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log-in against the stand-in server (stubs/server AuthRoutes): the WESTER ID log-in in a
 * Custom Tab and its redirect to LoginActivity, the token refresh on 401 token_expired, log-out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void regionChosen() {
        LaunchWalk.chooseRegion("関西");
    }

    private SharedPreferences prefs() {
        // The preference file in which the assertions look for USER_ID, WESTER_ID, ACCESS_TOKEN
        // and IS_AUTO_LOGIN.
        return app.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
    }

    private SharedPreferences secrets() {
        return LaunchWalk.secretPreferences();
    }

    /** The drawer's row texts (the list laid out tall enough for every row). */
    private static List<String> menu(MainActivity activity) {
        RecyclerView list = activity.mainBinding.menuList;
        // RecyclerView only creates child views for rows that fit its height, so measuring and
        // laying it out at 1080 by 8000 pixels gives every row a child; with a shorter height,
        // lower rows would be missing from the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped with its whole subtree, so rows hidden for the
        // current session don't count.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out so icon-only or blank views add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static List<String> openDrawer(MainActivity activity, String expected) {
        // Opened without animation; the menu may fill in later, so this polls until the expected
        // text appears, then returns a fresh snapshot.
        activity.mainBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(expected, LaunchWalk.await(() -> menu(activity).contains(expected)));
        return menu(activity);
    }

    private static void tapRow(MainActivity activity, String text) {
        RecyclerView list = activity.mainBinding.menuList;
        // Called for its layout side effect, so every row has a child view before the loop
        // searches them.
        menu(activity);
        // Clicks the first row whose visible texts include the text exactly, then idles the main
        // looper so the click's work runs before returning.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                list.getChildAt(i).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static Intent nextStarted(Activity activity, Class<?> type) {
        // A one-element array, because the lambda can't assign a local variable.
        Intent[] found = new Intent[1];
        LaunchWalk.await(() -> {
            // Each poll consumes one started intent and drops those that don't match, so earlier
            // starts are skipped. A null type matches any ACTION_VIEW intent, which is how the
            // Custom Tab launch is found; otherwise the component's class name must equal the
            // type's.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && (type == null ? Intent.ACTION_VIEW.equals(next.getAction())
                    : next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()))) {
                found[0] = next;
            }
            return found[0] != null;
        });
        assertNotNull(String.valueOf(type), found[0]);
        return found[0];
    }

    /**
     * Guidance 1's log-in button asks elnolio/users/auth/login_url and opens the page it names (a
     * Custom Tab); the test is the user's browser there: a wrong password shows the page again, the
     * account's password gives the redirect to the app (returned).
     */
    private static String signInOnPage(LoginActivity login, String id, String password) throws Exception {
        ((Button) login.findViewById(R.id.btn_login_wester_id)).performClick();
        Intent customTab = nextStarted(login, null);
        // The customtabs SESSION extra marks the intent as a Custom Tab launch and not a plain
        // browser view.
        assertTrue(customTab.hasExtra("android.support.customtabs.extra.SESSION"));
        String page = customTab.getDataString();
        assertTrue(page, page.startsWith("https://app.travel-portal.example/elnolio/users/auth/authorize?state="));
        // Redirects are not followed, so the 302 and its Location header, the app's callback, can
        // be read instead of being requested.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        // The state taken from the page URL must be sent back with each form post.
        String state = Uri.parse(page).getQueryParameter("state");
        try (Response refused = browser.newCall(new Request.Builder().url(page).post(new FormBody.Builder()
                .add("state", state).add("login_id", id).add("password", "wrong").build()).build()).execute()) {
            // A wrong password gets a 200 with the form and its error text instead of a redirect.
            assertEquals(200, refused.code());
            assertTrue(refused.body().string().contains("WESTER IDまたはパスワードが正しくありません。"));
        }
        try (Response accepted = browser.newCall(new Request.Builder().url(page).post(new FormBody.Builder()
                .add("state", state).add("login_id", id).add("password", password).build()).build()).execute()) {
            assertEquals(302, accepted.code());
            String redirect = accepted.header("Location");
            assertTrue(redirect, redirect.startsWith("elnolio://login/callback?code="));
            return redirect;
        }
    }

    /**
     * The drawer's ログイン opens LoginActivity (request 1); after the page's redirect LoginActivity
     * exchanges the code (elnolio/users/auth/token),
     * saves the tokens (access in prefs, refresh encrypted) and returns to MainActivity, whose drawer
     * then shows the member's menu.
     */
    @Test
    public void loginWithWesterIdSavesTokensAndShowsMemberMenu() throws Exception {
        MainActivity main = startMain();
        assertTrue(openDrawer(main, "ログイン・会員登録").contains("ログイン・会員登録"));
        tapRow(main, "ログイン・会員登録");
        // The drawer row starts LoginActivity for result with request code 1. The same intent is
        // used below to build the activity and to deliver its result back.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        Intent loginIntent = started.intent;
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        LoginActivity login = controller.get();
        assertTrue(LaunchWalk.await(() -> ScreenText.of(login).contains("WESTER IDをお持ちの方（ログイン）")));
        assertTrue(ScreenText.of(login).contains("ログイン")); // the toolbar title: the destination's label
        // The toggle is tapped before signing in, and the flag must already be saved in prefs.
        login.findViewById(R.id.layout_auto_login).performClick(); // the row toggles auto-login
        assertTrue(prefs().getBoolean("IS_AUTO_LOGIN", false));
        String redirect = signInOnPage(login, "u100@mail.example", "Hanako2024");
        // Delivers the callback redirect as the Custom Tab would, as a new VIEW intent to the
        // running LoginActivity. The code exchange starts from there, and the activity finishes
        // when it completes.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
        assertTrue(LaunchWalk.await(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("u100", prefs().getString("USER_ID", null));
        assertEquals("w100", prefs().getString("WESTER_ID", null));
        String access = prefs().getString("ACCESS_TOKEN", "");
        String refresh = secrets().getString("REFRESH_TOKEN", "");
        // The saved access token must be newly issued, not u100's preset token.
        assertTrue(access, access.startsWith("access-") && !access.equals("access-u100"));
        String tokens = Files.readString(api.file("app.travel-portal.example/_auth/tokens.json"));
        // The refresh token must sit in the secret store, and both tokens must be recorded in the
        // server's token file.
        assertTrue(tokens, refresh.startsWith("refresh-") && tokens.contains(refresh) && tokens.contains(access));
        // LoginActivity must also start MainActivity; this consumes that intent.
        nextStarted(login, MainActivity.class);

        // The two activities were built separately, so the RESULT_OK for the original intent is
        // delivered to main by hand.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_OK, new Intent(app, MainActivity.class));
        // Closed first so the following openDrawer reopens it and reads the rebuilt menu.
        main.mainBinding.drawerLayout.closeDrawer(GravityCompat.START, false);
        List<String> memberMenu = openDrawer(main, "ログアウト");
        assertFalse(memberMenu.toString(), memberMenu.contains("ログイン・会員登録"));
        assertTrue(memberMenu.toString(), memberMenu.contains("カード情報"));
    }

    /**
     * A WESTER ID without the app's membership: the token request answers 400 with a temporary
     * token, which LoginActivity stores and sends to elnolio/users/init; the server makes the account
     * a member, the tokens are saved and the member's records (elnolio/users/{id}, …/userinfo) go
     * back to MainActivity as the result (code 1) for the ICOCA screen.
     */
    @Test
    public void accountWithoutMembershipIsInitialized() throws Exception {
        // Built directly without MainActivity, since only the saved state and the activity's own
        // result are checked.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class)).setup();
        LoginActivity login = controller.get();
        String redirect = signInOnPage(login, "w200", "Taro2024x");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
        assertTrue(LaunchWalk.await(login::isFinishing));
        String userId = prefs().getString("USER_ID", "");
        String users = Files.readString(api.file("app.travel-portal.example/elnolio/users.json"));
        // The new user id comes from prefs and must appear in users.json together with w200,
        // showing the server created the membership record.
        assertTrue(users, userId.startsWith("u") && users.contains("\"" + userId + "\"") && users.contains("\"w200\""));
        assertEquals("w200", prefs().getString("WESTER_ID", null));
        assertFalse(prefs().getString("TEMP_TOKEN_ID", "").isEmpty());
        assertTrue(secrets().getString("REFRESH_TOKEN", "").startsWith("refresh-"));
        // Result code 1, not RESULT_OK (-1), is the result that carries USER_INFO_ICOCA.
        assertEquals(1, shadowOf(login).getResultCode());
        assertNotNull(shadowOf(login).getResultIntent().getSerializableExtra("USER_INFO_ICOCA"));
    }

    /**
     * With auto-login on, an expired access token is refreshed when the server answers 401
     * token_expired (TokenRefreshInterceptor: POST elnolio/users/auth/refresh, then the request again
     * with the new token; here the token check elnolio/users/auth/token/validate). Signed in, the
     * drawer's カード情報 asks elnolio/users/u100/credit_card_edit_url with the new token and opens
     * its page in MypageWebViewActivity, whose failed token check (E_002) closes it.
     */
    @Test
    public void expiredTokenIsRefreshedOn401() throws Exception {
        LaunchWalk.signInU100();
        // commit, unlike apply, writes the flag before the next call runs.
        prefs().edit().putBoolean("IS_AUTO_LOGIN", true).commit();
        Path tokens = api.file("app.travel-portal.example/_auth/tokens.json");
        // Matches u100's entry by its exact text and replaces its expires_at with 1000, so the
        // stored access token counts as expired. If the file's formatting differed, replace would
        // change nothing and the refresh assertions would fail.
        Files.writeString(tokens, Files.readString(tokens).replace("\"access\": \"access-u100\", \"user_id\": \"u100\", \"refresh\": \"refresh-u100\", \"expires_at\": 4102444800000",
                "\"access\": \"access-u100\", \"user_id\": \"u100\", \"refresh\": \"refresh-u100\", \"expires_at\": 1000"));
        // Called with the old token: a 200 here means it was refreshed and the request retried.
        // Afterwards prefs hold the new access token while the refresh token stays refresh-u100.
        assertEquals(200, UserApi.validateToken("access-u100").code());
        String access = prefs().getString("ACCESS_TOKEN", "");
        assertTrue(access, access.startsWith("access-") && !access.equals("access-u100"));
        assertEquals("refresh-u100", secrets().getString("REFRESH_TOKEN", ""));
        assertTrue(Files.readString(tokens).contains(access));

        MainActivity main = startMain();
        openDrawer(main, "ログアウト");
        tapRow(main, "カード情報");
        Intent card = nextStarted(main, MypageWebViewActivity.class);
        String url = card.getStringExtra("urlKey");
        // The page URL carries u100's WESTER ID and a ticket obtained with the refreshed token.
        assertTrue(url, url.startsWith("https://member.example/card/edit?wester_id=w100&ticket="));
        assertEquals("カード情報", app.getString(card.getIntExtra("titleId", 0)));
        // MypageWebViewActivity loads only its own card pages (ALLOWED_URLS), such as the guest's one
        MypageWebViewActivity page = Robolectric.buildActivity(MypageWebViewActivity.class,
                new Intent(card).putExtra("urlKey", "file:///android_asset/cardInfo_product.html")).setup().get();
        assertTrue(ScreenText.of(page).contains("カード情報"));
        assertEquals("file:///android_asset/cardInfo_product.html", shadowOf(page.webview).getLastLoadedUrl());

        // the page's token check (sendParameter) failing on the server (500: E_002) shows its toast
        // and closes the page, without the network-error screen
        Files.writeString(tokens, "{}");
        ((MypageWebBridge) shadowOf(page.webview).getJavascriptInterface("Android")).sendParameter(access, "card");
        assertTrue(LaunchWalk.await(page::isFinishing));
        assertEquals(app.getString(R.string.login_error_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    /**
     * ログアウト ends the session on the server (POST elnolio/users/auth/logout revokes its refresh
     * token: its access token is refused) and in the app (ElnolioUiUtils.clearSession), and the
     * drawer is a guest's again.
     */
    @Test
    public void logoutRevokesSessionAndShowsGuestMenu() throws Exception {
        LaunchWalk.signInU100();
        MainActivity main = startMain();
        openDrawer(main, "ログアウト");
        tapRow(main, "ログアウト");
        // the dialog says so, and its OK button closes it
        androidx.fragment.app.DialogFragment done = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(ScreenText.of(main).toString(), ScreenText.of(main).contains("ログアウトしました"));
        Button ok = done.getDialog().findViewById(R.id.dialog_positive_button);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        Path tokens = api.file("app.travel-portal.example/_auth/tokens.json");
        // The revocation reaches the token file later, so it is polled; a read failure counts as
        // not yet.
        assertTrue(LaunchWalk.await(() -> {
            try {
                return Files.readString(tokens).contains("\"revoked\":true");
            } catch (java.io.IOException e) {
                return false;
            }
        }));
        assertEquals(null, prefs().getString("ACCESS_TOKEN", null));
        // The default is the empty string, so this passes whether the key was removed or emptied.
        assertEquals("", secrets().getString("REFRESH_TOKEN", ""));
        // u100's preset access token is refused once the session is revoked.
        assertEquals(401, UserApi.validateToken("access-u100").code()); // not_login: the session is revoked
        main.mainBinding.drawerLayout.closeDrawer(GravityCompat.START, false);
        assertTrue(openDrawer(main, "ログイン・会員登録").contains("ログイン・会員登録"));
    }
}

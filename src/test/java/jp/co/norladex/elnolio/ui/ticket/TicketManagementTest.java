package jp.co.norladex.elnolio.ui.ticket;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.picker.TicketDetailDialog;
import app.web.bridge.SuccessState;
import app.web.bridge.WebBridge;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchActivity;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import preferences.TicketUseNotice;
import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.shown;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ticket management screen as the code reaches it. The ticket-in-use notification's tap
 * carries NOTIFICATION_TICKET_BUNDLE to the app (through LaunchActivity, whose check SplashFragment
 * passes the bundle on behind); MainActivity opens it with action_pending. The page's bridge
 * ("android") then shows the ticket confirmations and TicketDetailDialog and answers the page;
 * system back steps back through the page's history.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketManagementTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    @Test
    public void notificationOpensTicketPageAndItsDialogsAnswerThePage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LaunchWalk.chooseRegion();
        LaunchWalk.signInU100();
        TicketUseNotice notice = new TicketUseNotice("p501", false, "姫路城 入城券（大人）", "2099-12-31 23:59:00");
        notice.show(app);
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(notice.notificationId());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
        Bundle ticket = tap.getBundleExtra("NOTIFICATION_TICKET_BUNDLE");

        MainActivity activity = LaunchWalk.startMain(new Intent(app, MainActivity.class).putExtra("NOTIFICATION_TICKET_BUNDLE", ticket));
        assertTrue(LaunchWalk.await(() -> shown(activity) instanceof TicketManagementFragment));
        assertEquals(R.id.navigation_ticket_management, activity.navController.getCurrentDestination().getId());
        TicketManagementFragment screen = (TicketManagementFragment) shown(activity);
        Uri url = Uri.parse(shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals("https://app.trip-portal.example/ticketManagement", url.getScheme() + "://" + url.getHost() + url.getPath());
        assertEquals("p501", url.getQueryParameter("purchase_id"));
        assertEquals("Bearer access-u100", shadowOf(screen.webView).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("姫路城 入城券（大人）", screen.shareText);

        // openModal("confirmTicketUse"): the confirmation with the page's message; yes → submitUseTicket()
        WebBridge bridge = (WebBridge) shadowOf(screen.webView).getJavascriptInterface("android");
        bridge.openModal("confirmTicketUse", new JSONObject().put("message", "このチケットを使用しますか？").toString());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("このチケットを使用しますか？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:submitUseTicket();", shadowOf(screen.webView).getLastLoadedUrl());

        // openModal("confirmTicketReturn"): the app's confirmation panel; yes → submitReturnTicket()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bridge.openModal("confirmTicketReturn", new JSONObject().put("message", "払いもどしますか？").toString());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(ScreenText.of(activity).contains("払いもどしますか？"));
        assertEquals("OK", ((TextView) panel.findViewById(R.id.dialog_positive_button)).getText().toString());
        panel.findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:submitReturnTicket();", shadowOf(screen.webView).getLastLoadedUrl());

        // openModal("changeCompletion") a second later (the bridge drops repeated calls): the detail
        // dialog; its button closes it and reports the event to the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bridge.openModal("changeCompletion", new JSONObject().put("name", "姫路城 入城券（大人）")
                .put("mainPhoto", "https://app.trip-portal.example/images/p501.png")
                .put("purchaseInfo", new JSONObject().put("有効期間", "2099/12/31"))
                .put("receiptAmountInfo", new JSONObject().put("利用ポイント数（差引）", "100")).toString());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment detail = (DialogFragment) screen.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TicketDetailDialog).findFirst().get();
        Dialog shown = detail.getDialog();
        assertTrue(shown.isShowing());
        assertTrue(ScreenText.of(activity).contains("利用ポイント：100"));
        shown.findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.getDialog() == null || !detail.getDialog().isShowing());
        assertEquals("javascript:onModalResult(80, \"changeCompletion\");", shadowOf(screen.webView).getLastEvaluatedJavascript());

        // the page's token_expired with auto-login on (ActionListener): the token is refreshed and the
        // session check's result goes to refreshState (TicketManagementObserver branch 0)
        LaunchWalk.preferences().edit().putBoolean("IS_AUTO_LOGIN", true).commit();
        Path tokens = api.file("app.travel-portal.example/_auth/tokens.json");
        Files.writeString(tokens, Files.readString(tokens).replace("\"refresh\": \"refresh-u100\", \"expires_at\": 4102444800000",
                "\"refresh\": \"refresh-u100\", \"expires_at\": 1000"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bridge.openModal("ticketErrorNomal", "{\"error_code\":\"token_expired\"}");
        assertTrue(LaunchWalk.await(() -> !LaunchWalk.preferences().getString("ACCESS_TOKEN", "").equals("access-u100")
                && screen.getViewModel().refreshState.getValue() instanceof SuccessState
                && Boolean.TRUE.equals(((SuccessState) screen.getViewModel().refreshState.getValue()).data)));

        // system back on a later page steps back through the page's history (TicketBackPressedHandler)
        screen.webView.loadUrl("https://app.trip-portal.example/eticketChange");
        shadowOf(screen.webView).setCanGoBack(true);
        // the client's history update on the app's pages (BooleanListener): back arrow, drawer locked
        shadowOf(screen.webView).getWebViewClient().doUpdateVisitedHistory(screen.webView, "https://app.trip-portal.example/eticketChange", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getWebCanGoBack());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(screen.webView).getGoBackInvocations());
        assertTrue(shown(activity) instanceof TicketManagementFragment);

        // the action bar: share hands the ticket name to the chooser; favorite asks the page's onFavorite()
        // (FileProvider keeps each authority's roots in a static map, and Robolectric gives every
        // test its own data dir: a root kept from an earlier test is dropped first)
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        shadowOf(activity).clearNextStartedActivities();
        screen.requireView().findViewById(R.id.ticket_share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("姫路城 入城券（大人）", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        screen.requireView().findViewById(R.id.ticket_favorite_button).performClick();
        assertEquals("javascript:onFavorite();", shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(screen.isNavigating);
    }
}

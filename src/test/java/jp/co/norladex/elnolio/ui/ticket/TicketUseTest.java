/*
 * Tests the ticket-use screen and the ticket-in-use notification against the stubbed server,
 * signed in as u100. Each test starts from signedIn, which picks a region, signs in and grants the
 * notification permission. The open helper builds TicketUseActivity from a nested params extra and
 * drives it through its lifecycle. The stored helper reads ids from the app's ticket store with a
 * blocking coroutine, and backgroundTask runs BackgroundTask the same way. This lets each test
 * check notifications, the store and the stub's saved data in a fixed order.
 */
package jp.co.norladex.elnolio.ui.ticket;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api.request.BackgroundTask;

import jp.co.norladex.elnolio.Application;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import preferences.TicketUseNotice;
import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Using a purchased ticket as the signed-in test user u100, and the ticket-use notification. */
@RunWith(RobolectricTestRunner.class)
public class TicketUseTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    /**
     * These fields are created per test instance. notifications shadows the system notification
     * manager and is read throughout a test.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Before
    public void signedIn() throws Exception {
        LaunchWalk.chooseRegion("関西");
        LaunchWalk.signInU100();
        // POST_NOTIFICATIONS is a runtime permission on recent Android versions, so it is granted
        // up front for the notification checks.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    /**
     * TicketUseActivity as WebActionCallback opens it for doNext(ticketUse) of a ticket (td501 unless
     * given), type left to the confirm; the page sends the quantity as a number.
     */
    private TicketUseActivity open(String... detailAndPurchase) throws Exception {
        // When arguments are given, both index 0 and index 1 are read, so passing exactly one
        // argument throws ArrayIndexOutOfBoundsException. With no arguments the ids default to
        // td501 and p501.
        JSONObject parameter = new JSONObject().put("ticket", "姫路城").put("ticket_type", "").put("quantity", "1")
                .put("ticket_detail_id", detailAndPurchase.length > 0 ? detailAndPurchase[0] : "td501")
                .put("purchase_id", detailAndPurchase.length > 0 ? detailAndPurchase[1] : "p501").put("user_name", "山田 太郎");
        Intent intent = new Intent(app, TicketUseActivity.class)
                .putExtra("params", new JSONObject().put("parameter", parameter).toString());
        // Only create() runs first, so the sleep falls between the view model's creation and the
        // rest of the lifecycle.
        ActivityController<TicketUseActivity> controller = Robolectric.buildActivity(TicketUseActivity.class, intent).create();
        Thread.sleep(5); // the screen's close delay counts from the view model's creation (0 ms closes at once)
        // visible() attaches the window so that ScreenText and dialogs can read the views.
        return controller.start().postCreate(null).resume().visible().get();
    }

    /**
     * GET elnolio/purchased/u100/use_confirm gives the ticket's type and unused serial, PUT …/use marks it
     * used: the screen shows the ticket and the notification is posted (and kept); a second use is refused (E101),
     * shown as a dialog whose OK ends the screen with result 1011 and ticket_use_error_code.
     */
    @Test
    public void confirmThenUseThenSecondUseRefused() throws Exception {
        TicketUseActivity first = open();
        assertTrue(LaunchWalk.await(() -> ScreenText.of(first).contains("姫路城 入城券（大人）")));
        assertTrue(ScreenText.of(first).toString(), ScreenText.of(first).contains("2026.12.20"));
        // The stub persists the PUT to this file. Serial HJ-5010001 appearing under "used" shows
        // the use was written.
        String saved = Files.readString(api.file("app.travel-portal.example/elnolio/purchased/u100.json"));
        assertTrue(saved, saved.contains("\"used\":{\"HJ-5010001\""));
        assertTrue(LaunchWalk.await(() -> notifications.getAllNotifications().size() == 1));
        assertEquals("姫路城 入城券（大人）", notifications.getAllNotifications().get(0).extras.getString("android.title"));
        // The notification's id must also be kept in the ticket store, with exactly one id stored.
        assertTrue(LaunchWalk.await(() -> stored().size() == 1));
        // Finishing the first activity lets the second open start a fresh screen for the same
        // ticket.
        first.finish();

        TicketUseActivity second = open();
        assertTrue(LaunchWalk.await(() -> ScreenText.of(second).contains("E101")));
        assertTrue(ScreenText.of(second).contains("このチケットはすでに使用済みです"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // findButton returns the first visible Button in depth-first order, so this relies on OK
        // being the dialog's first visible button.
        Button ok = findButton(dialog.getWindow().getDecorView());
        assertNotNull(ok);
        ok.performClick();
        assertTrue(second.isFinishing());
        assertEquals(1011, shadowOf(second).getResultCode());
        assertEquals("E101", shadowOf(second).getResultIntent().getStringExtra("ticket_use_error_code"));
        // The refused use posts nothing new, so the count stays at the one notification from the
        // first use.
        assertEquals(1, notifications.getAllNotifications().size());
    }

    /** A multi-coupon (td502, 3 coupons) used once shows the quantity used (1枚) and the coupons left. */
    @Test
    public void multiCouponShowsQuantityUsed() throws Exception {
        TicketUseActivity use = open("td502", "p502");
        assertTrue(LaunchWalk.await(() -> ScreenText.of(use).contains("神戸市バス 回数券")));
        // Both texts must be on screen at the same time.
        assertTrue(ScreenText.of(use).toString(), ScreenText.of(use).containsAll(List.of("1枚", "残り枚数：2枚")));
    }

    /**
     * Depth-first search that checks the view itself, then its children in index order. Hidden
     * buttons are skipped, and null means no visible Button was found.
     */
    private static Button findButton(android.view.View view) {
        if (view instanceof Button && view.getVisibility() == android.view.View.VISIBLE) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The notification ids kept in ticket_notification_store. */
    private List<Integer> stored() {
        // runBlocking runs the suspend call to completion on this thread. Long.MAX_VALUE as the
        // limit returns every kept id, whatever its end.
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> app.ticketStore.getIdsNotAfter(Long.MAX_VALUE, continuation));
        } catch (InterruptedException e) {
            // The checked InterruptedException is rethrown as an AssertionError, so callers inside
            // await lambdas need no throws clause.
            throw new AssertionError(e);
        }
    }

    private void backgroundTask() throws Exception {
        // The task runs to completion before the following assertion reads the notification.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new BackgroundTask(app, null, 0).invoke(continuation));
    }

    /**
     * The notice of a ticket in use (what WebBridge.showUsingTicketNotification and the ticket-use screen
     * post) is kept in ticket_notification_store with its active period's end; BackgroundTask 0 leaves it
     * before that end, and after it the app's start (Application.onStart) withdraws and forgets it.
     */
    @Test
    public void ticketUseNotificationWithdrawnAfterItsEnd() throws Exception {
        // The current time is rounded down to a whole second and two seconds are added, because
        // the formatted end keeps only seconds. For example, 12345 ms becomes 12 s, plus 2, giving
        // 14000 ms.
        long end = (System.currentTimeMillis() / 1000 + 2) * 1000;
        TicketUseNotice notice = new TicketUseNotice("p501", false, "姫路城 入城券（大人）",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(new Date(end)));
        notice.show(app);
        assertNotNull(notifications.getNotification(notice.notificationId()));
        assertTrue(LaunchWalk.await(() -> stored().contains(notice.notificationId())));

        // This runs before the end, so the notification must still be present afterwards.
        backgroundTask();
        assertNotNull(notifications.getNotification(notice.notificationId()));
        // Sleeps until 100 ms past the end. max(0, …) avoids a negative sleep if the end has
        // already passed.
        Thread.sleep(Math.max(0, end - System.currentTimeMillis()) + 100);
        // the app comes to the foreground: ProcessLifecycleOwner calls Application.onStart (Robolectric
        // creates no androidx.startup provider, which would attach ProcessLifecycleOwner, so it is called here)
        app.onStart(ProcessLifecycleOwner.get());
        // Withdrawal may finish asynchronously, so both the notification and the store are polled.
        assertTrue(LaunchWalk.await(() -> notifications.getNotification(notice.notificationId()) == null));
        assertTrue(LaunchWalk.await(() -> stored().isEmpty()));
    }
}

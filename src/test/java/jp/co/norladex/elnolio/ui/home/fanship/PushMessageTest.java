/*
 * Feeds RemoteMessage data into PopinfoMessagingService built by Robolectric and reads the posted
 * notification from NotificationManager's shadow. It then follows the intents that result. In the
 * first test these lead through FanshipList, FanshipMessageView and FanshipPopup. In the second
 * they lead through PopinfoTapReceiver to LaunchActivity, where the tap leaves BOOT_FANSHIP_*
 * values in elnolioData for the next MainActivity to read and reset. PopinfoUtils' unread count
 * and message lookup check the stored messages directly. A region is chosen before each test.
 */
package jp.co.norladex.elnolio.ui.home.fanship;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;


import com.google.firebase.messaging.RemoteMessage;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.co.norladex.elnolio.ui.launch.LaunchActivity;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.quavalor.popinfo.sdk.PopinfoUiUtils;
import jp.quavalor.popinfo.sdk.PopinfoUtils;
import jp.quavalor.popinfo.sdk.fcm.PopinfoMessagingService;
import jp.quavalor.popinfo.sdk.fcm.PopinfoTapReceiver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.shown;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.startMain;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages: a message delivered to the popinfo SDK stand-in's Firebase service is
 * stored, counted unread (home's bell badge), listed by FanshipList and read once opened; a tap on
 * its notification (or, with the app in front, the pop-up's button) goes to MyPopinfoCallback, which routes the next start by the payload's link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Rule
    public final TestKeyStore keyStore = new TestKeyStore();

    @Rule
    public final ApiStubRule api = new ApiStubRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void regionChosen() {
        LaunchWalk.chooseRegion();
    }

    /** Delivers a data message as Firebase does, while no screen of the app is in front. */
    private Notification deliver(String title, String link) {
        // A fresh service is built and created for every delivery, so onMessageReceived runs after
        // onCreate; the message text is derived from the title, e.g. "冬の北陸フェア" gives
        // "冬の北陸フェアのお知らせです".
        Robolectric.buildService(PopinfoMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("elnolio@fcm.googleapis.com").addData("title", title)
                        .addData("message", title + "のお知らせです").addData("link_url", link).build());
        // Idle so main-thread work queued by the service has run before the notifications are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first posted notification, so a second delivery in the same test needs the
        // earlier ones cancelled first, as the tap test does.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void pushIsListedUnreadThenReadWhenOpened() throws Exception {
        deliver("秋の瀬戸内キャンペーン", "https://app.example/contents/autumn.html");
        // One delivery leaves exactly one unread message in the store.
        assertEquals(1, PopinfoUtils.getUnreadCount(app));
        MainActivity main = startMain();
        HomeFragment home = (HomeFragment) shown(main);
        // The menu badge shows ticketCount + 1 once noticeCount is 1, i.e. tickets plus unread
        // notices; with ticketCount 0 the badge reads "1".
        assertTrue(LaunchWalk.await(() -> home.noticeCount == 1
                && String.valueOf(home.ticketCount + 1).contentEquals(main.menuBadgeText.getText())));

        FanshipList list = Robolectric.buildActivity(FanshipList.class).setup().get();
        ListView rows = list.listView;
        // Row 0 is built straight from the adapter, so no layout pass is needed to inspect it.
        View row = rows.getAdapter().getView(0, null, rows);
        TextView title = row.findViewById(R.id.fanship_row_title);
        assertEquals("秋の瀬戸内キャンペーン", title.getText().toString());
        assertEquals(list.getColor(R.color.fanship_message_unread), title.getCurrentTextColor());
        // With one message in the list, the empty view stays hidden.
        assertEquals(View.GONE, list.findViewById(android.R.id.empty).getVisibility());

        // Passing the adapter's own item id makes the click reach the item click listener as a
        // real tap would.
        rows.performItemClick(row, 0, rows.getItemIdAtPosition(0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(FanshipMessageView.class.getName(), open.getComponent().getClassName());
        FanshipMessageView view = Robolectric.buildActivity(FanshipMessageView.class, open).setup().get();
        assertEquals("秋の瀬戸内キャンペーン", ((TextView) view.findViewById(R.id.fanship_message_title)).getText().toString());
        assertEquals("秋の瀬戸内キャンペーンのお知らせです", ((TextView) view.findViewById(R.id.fanship_message_text)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.fanship_message_look).getVisibility());
        // Idle so marking the message read completes before the unread count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, PopinfoUtils.getUnreadCount(app));
        // A freshly built row reflects the read state without reopening the list.
        TextView readTitle = rows.getAdapter().getView(0, null, rows).findViewById(R.id.fanship_row_title);
        assertEquals(list.getColor(R.color.fanship_message_read), readTitle.getCurrentTextColor());

        // A push arriving while the app is in front pops up FanshipPopup; over the open message
        // view its 見る button opens the new message in place.
        Robolectric.buildService(PopinfoMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("elnolio@fcm.googleapis.com").addData("title", "臨時列車のご案内")
                        .addData("content_type", "text/html").addData("content", "<a href=\"line://ti/p/elnolio\">LINE</a>").build());
        // The pop-up's start is read from the application's queue rather than an activity's; this
        // message carries HTML content and no link_url.
        Intent popupIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FanshipPopup.class.getName(), popupIntent.getComponent().getClassName());
        FanshipPopup popup = Robolectric.buildActivity(FanshipPopup.class, popupIntent).setup().get();
        assertEquals("臨時列車のご案内", ((TextView) popup.findViewById(R.id.tv_fanship_message)).getText().toString());
        // btn_message is the pop-up's 見る button.
        popup.findViewById(R.id.btn_message).performClick();
        Intent second = shadowOf(popup).getNextStartedActivity();
        assertEquals(FanshipMessageView.class.getName(), second.getComponent().getClassName());
        // The intent carries only the message id; the title is looked up through PopinfoUtils to
        // prove it names the new message.
        assertEquals("臨時列車のご案内", PopinfoUtils.getPopinfoMessage(app, second.getLongExtra(PopinfoUiUtils.EXTRA_MESSAGE_ID, -1L)).title);
        // its HTML's link that no installed app handles is consumed in place
        WebView web = Robolectric.buildActivity(FanshipMessageView.class, second).setup().get().findViewById(R.id.fanship_message_web);
        // checkActivities(true) makes startActivity throw for an intent no installed activity
        // resolves, so returning true here shows the link is consumed without starting anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "line://ti/p/elnolio"));
    }

    /** Taps the notification: its broadcast reaches the SDK's tap receiver. */
    private Intent tap(Notification notification) {
        // The notification's saved intent is passed to the receiver directly instead of sending
        // its PendingIntent.
        new PopinfoTapReceiver().onReceive(app, shadowOf(notification.contentIntent).getSavedIntent());
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A tap always starts LaunchActivity, whatever the message links to.
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    @Test
    public void pushTapOpensFavoriteTabOrMessage() throws Exception {
        tap(deliver("クーポンが届きました", "elnolio://favorite?activeTab=coupon"));
        // The favorite link with activeTab=coupon is stored as tab 1 for the next MainActivity.
        assertEquals(1, app.getSharedPreferences("elnolioData", 0).getInt("BOOT_FANSHIP_FAVORITE_TAB", -1));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = first.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_favorites, main.navController.getCurrentDestination().getId());
        // MainActivity turns the stored tab into the favorites destination's initialTab argument.
        assertEquals(1, main.navController.getCurrentBackStackEntry().getArguments().getInt("initialTab"));
        // The value is read once: after MainActivity uses it, reading it gives the -1 default
        // again.
        assertEquals(-1, app.getSharedPreferences("elnolioData", 0).getInt("BOOT_FANSHIP_FAVORITE_TAB", -1));

        // Destroying the first activity means the next delivery arrives with no screen of the app
        // in front, and cancelAll lets deliver's get(0) return the new notification.
        first.pause().stop().destroy();
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        tap(deliver("冬の北陸フェア", "https://app.example/contents/winter.html"));
        // A web link stores the message's id instead of a tab.
        long id = app.getSharedPreferences("elnolioData", 0).getLong("BOOT_FANSHIP_MESSAGE_ID", -1L);
        assertEquals("冬の北陸フェア", PopinfoUtils.getPopinfoMessage(app, id).title);
        MainActivity second = startMain();
        shadowOf(Looper.getMainLooper()).idle();
        // MainActivity first moves to the message list destination with the id as
        // popinfoMessageId, then starts FanshipMessageView for the same id.
        assertEquals(R.id.popinfo_message_fragment, second.navController.getCurrentDestination().getId());
        assertEquals(id, second.navController.getCurrentBackStackEntry().getArguments().getLong("popinfoMessageId"));
        Intent open = shadowOf(second).getNextStartedActivity();
        assertEquals(FanshipMessageView.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getLongExtra(PopinfoUiUtils.EXTRA_MESSAGE_ID, -1L));
    }
}

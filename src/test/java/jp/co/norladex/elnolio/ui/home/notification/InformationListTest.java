/*
 * Opens the notification screen from MainActivity's toolbar bell, switches to its second tab, and
 * polls the view tree for rows built from the served elnolio/information data. await alternates
 * main-looper idling with short real sleeps until a supplier gives a non-null value. rowShowing
 * finds the RecyclerView row that holds a given text. openInformationTab taps the bell and selects
 * the tab, with an overload that reuses a running activity. One test checks the list, the detail
 * and its link item; the other checks that the read colour lasts after going back and after
 * reopening the screen.
 */
package jp.co.norladex.elnolio.ui.home.notification;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.function.Supplier;

import jp.co.norladex.elnolio.LibraryProviders;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The toolbar bell opens the notification screen; its お知らせ tab lists the region's notices from
 * the stand-in server (elnolio/information) and a row opens the notice's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationListTest {

    @Rule
    public final TestKeyStore keyStore = new TestKeyStore();

    @Rule
    public final ApiStubRule api = new ApiStubRule();

    @Before
    public void regionChosen() {
        LibraryProviders.start();
        LaunchWalk.chooseRegion("関西", true);
    }

    /**
     * Tries up to 100 times with 50 ms sleeps between misses, about five seconds in all, letting
     * work on other threads finish; returns null on timeout, so callers assert the result is not
     * null.
     */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        T value = null;
        for (int i = 0; i < 100 && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            value = found.get();
            if (value == null) {
                Thread.sleep(50);
            }
        }
        return value;
    }

    /** The list row (a child of a RecyclerView) that shows the text, or null. */
    private static View rowShowing(View view, String text) {
        // A matching TextView is climbed towards the root until its parent is a RecyclerView,
        // which makes the climbed view the row.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            // The climb stops at the tree's root, where the parent is no longer a View.
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // A match outside any list yields null here, and the caller's loop then goes on
            // searching the remaining siblings.
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MainActivity openInformationTab() throws InterruptedException {
        MainActivity activity = LaunchWalk.startMain();
        // Idle so the home screen's start-up work is done before the bell is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        return openInformationTab(activity);
    }

    private static MainActivity openInformationTab(MainActivity activity) {
        // R.id.show_area is the bell item; its action view, not the menu item, receives the click.
        MenuItem bell = activity.mainBinding.toolbarTop.getMenu().findItem(R.id.show_area);
        // the bell is an action view with its own click listener (MainActivity.onCreateOptionsMenu)
        bell.getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.popinfo_message_fragment, activity.navController.getCurrentDestination().getId());
        TabLayout tabs = activity.findViewById(R.id.notification_tab_layout);
        // Tab index 1 is the お知らせ tab; index 0 holds messages.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void bellListsInformationAndOpensDetail() throws InterruptedException {
        MainActivity activity = openInformationTab();
        View decor = activity.getWindow().getDecorView();
        // The rows arrive after the data loads, so poll until a row with this title exists.
        View row = await(() -> rowShowing(decor, "冬の関西周遊きっぷを発売しました"));
        assertNotNull(ScreenText.of(activity).toString(), row);
        List<String> texts = ScreenText.of(activity);
        // The 北陸 notice is absent, which shows the list is limited to the chosen region 関西.
        assertTrue(texts.toString(), texts.contains("メッセージ") && texts.contains("お知らせ")
                && texts.contains("年末年始の窓口営業についてのお知らせ") && !texts.contains("北陸エリアの大雪による運休情報"));

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.notificationInfoDetailFragment, activity.navController.getCurrentDestination().getId());
        // The tapped row passes its notice id, 102, as the detail's infoId argument.
        assertEquals(102, activity.navController.getCurrentBackStackEntry().getArguments().getInt("infoId"));
        // The detail fills its title after navigation, so poll until the shown fragment's title
        // matches the tapped notice.
        Fragment detail = await(() -> {
            Fragment shown = LaunchWalk.shown(activity);
            return shown instanceof NotificationInfoDetailFragment
                    && "冬の関西周遊きっぷを発売しました".contentEquals(((NotificationInfoDetailFragment) shown).titleView.getText())
                    ? shown : null;
        });
        assertNotNull(detail);
        // The body is loaded through loadDataWithBaseURL, so its HTML is read from the shadow's
        // last call.
        String html = shadowOf(((NotificationInfoDetailFragment) detail).webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("3日間乗り放題"));
        // For a notice with a link the detail shows the toolbar's link item.
        assertTrue(activity.mainBinding.toolbarTop.getMenu().findItem(R.id.menu_notification_detail_link).isVisible());
    }

    /**
     * Opening a notice marks it read (information_read_status): back on the list its row turns to
     * the read colour, the others stay unread, and it stays read when the screen is opened again.
     * A notice without a link hides the detail's link item.
     */
    @Test
    public void openedInformationStaysRead() throws InterruptedException {
        MainActivity activity = openInformationTab();
        View decor = activity.getWindow().getDecorView();
        await(() -> rowShowing(decor, "年末年始の窓口営業についてのお知らせ")).performClick();
        assertNotNull(await(() -> {
            Fragment shown = LaunchWalk.shown(activity);
            return shown instanceof NotificationInfoDetailFragment
                    && ((NotificationInfoDetailFragment) shown).titleView.getText().length() > 0 ? shown : null;
        }));
        // This notice has no link, so the link item stays hidden.
        assertFalse(activity.mainBinding.toolbarTop.getMenu().findItem(R.id.menu_notification_detail_link).isVisible());

        // The read colour is taken from resources, so the row check compares against the colour
        // the app actually uses.
        int read = activity.getColor(R.color.notification_read_text);
        activity.navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) activity.findViewById(R.id.notification_tab_layout)).getTabAt(1).select();
        assertNotNull(await(() -> {
            View row = rowShowing(decor, "年末年始の窓口営業についてのお知らせ");
            return row != null && ((TextView) row.findViewById(R.id.notification_title)).getCurrentTextColor() == read ? row : null;
        }));
        // Read without polling, because the await above has already waited for the rebuilt list.
        View other = rowShowing(decor, "冬の関西周遊きっぷを発売しました");
        assertEquals(activity.getColor(R.color.notification_title_unread),
                ((TextView) other.findViewById(R.id.notification_title)).getCurrentTextColor());

        // Leaving and reopening through the bell shows the read state is stored, not just kept by
        // the list's views.
        activity.navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        openInformationTab(activity);
        assertNotNull(await(() -> {
            View row = rowShowing(decor, "年末年始の窓口営業についてのお知らせ");
            return row != null && ((TextView) row.findViewById(R.id.notification_title)).getCurrentTextColor() == read ? row : null;
        }));
    }
}

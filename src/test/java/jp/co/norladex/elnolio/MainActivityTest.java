/*
 * Drives MainActivity under Robolectric with the key store rule registered and a region choice
 * stored before each test, then checks where navigation lands for a plain start, a ticket extra, a
 * favorite link and a drawer tap. Every start goes through start(), which idles the main looper so
 * assertions read a settled NavController back stack. The last test polls for the network error
 * screen, taps its retry and passes the result back by hand to see the request repeated.
 */
package jp.co.norladex.elnolio;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

import jp.co.norladex.elnolio.ui.error.NetworkErrorActivity;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.co.norladex.elnolio.ui.web.TransitionFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity started directly (behind LaunchActivity's check), after the region choice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Registers the AndroidKeyStore provider for each test; without it the encrypted preferences
     * MainActivity reaches would find no key store to ask for their key.
     */
    @Rule
    public final TestKeyStore keyStore = new TestKeyStore();

    @Before
    public void regionChosen() {
        // what RegionSelectionBottomSheetDialog's confirm (ClickHandler 12) stores
        LaunchWalk.chooseRegion("瀬戸内", true);
    }

    /**
     * Builds and sets up the activity through LaunchWalk, then idles the main looper so work the
     * start posted, such as the first navigation, has run before the caller reads state.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = LaunchWalk.startMain(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly; contentEquals
     * compares any CharSequence, such as a Spanned, by its characters, and the search returns at
     * the first match.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    @Test
    public void startsAtHomeWithToolbarAndFooter() {
        MainActivity activity = start(intent());
        assertEquals(R.id.navigation_home, activity.navController.getCurrentDestination().getId());
        assertSame(activity.mainBinding.toolbarTop, activity.findViewById(R.id.toolbar_top));
        assertNotNull(activity.getSupportActionBar());
        assertEquals(View.VISIBLE, activity.mainBinding.toolbarTop.getVisibility());
        assertEquals(View.VISIBLE, activity.footerNavView.getVisibility());
        assertEquals(R.id.navigation_home, activity.footerNavView.getSelectedItemId());
        // home shows the header's bell (top_bar's show_area) and the region's prefecture tabs
        assertTrue(activity.mainBinding.toolbarTop.getMenu().findItem(R.id.show_area).isVisible());
        List<String> texts = ScreenText.of(activity);
        assertTrue(texts.toString(), texts.contains("トラベル") && texts.contains("兵庫県") && texts.contains("高知県"));
    }

    /** A launch with a ticket_id starts on the ticket's details page instead of home. */
    @Test
    public void ticketLaunchOpensTicketDetails() {
        MainActivity activity = start(intent().putExtra("ticket_id", "T123"));
        NavBackStackEntry entry = activity.navController.getCurrentBackStackEntry();
        // The screenId argument reappears as the path of the URL the web view loads below.
        assertEquals(R.id.navigation_pending_all_item, entry.getDestination().getId());
        assertEquals("eTicketDetails", entry.getArguments().getString("screenId"));
        Fragment shown = LaunchWalk.shown(activity);
        // Reads the last URL the fragment's WebView was asked to load, as Robolectric's shadow
        // records it.
        String url = shadowOf(((TransitionFragment) shown).webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app.example/eTicketDetails?ticket_id=T123&"));
        // getQueryParameters returns every value of the key, so checking both the first value and
        // the count fails on a duplicated region_id.
        assertEquals(url, "10", Uri.parse(url).getQueryParameters("region_id").get(0));
        assertEquals(url, 1, Uri.parse(url).getQueryParameters("region_id").size());
    }

    /** elnolio://favorite opens the favorites screen on the tab the link names. */
    @Test
    public void favoriteLinkOpensItsTab() {
        MainActivity activity = start(intent().setData(Uri.parse("elnolio://favorite?activeTab=coupon")));
        NavBackStackEntry entry = activity.navController.getCurrentBackStackEntry();
        assertEquals(R.id.navigation_favorite_tabs, entry.getDestination().getId());
        assertEquals(1, entry.getArguments().getInt("initialTab"));
    }

    /**
     * Opening the drawer checks the login (no token: the guest menu, after clearing the session in
     * the encrypted store); its items are routed by MainMenuAction: the FAQ opens as a web page.
     */
    @Test
    public void drawerFaqItemOpensFaqPage() {
        MainActivity activity = start(intent());
        // Opens without animation so the drawer, and the login check its opening triggers, are
        // done once the looper is idled.
        activity.mainBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        View row = null;
        RecyclerView list = activity.mainBinding.menuList;
        // Only the RecyclerView's attached children are searched, so the FAQ row must be among the
        // rows laid out on open; the loop stops at the first row whose subtree shows the text.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (showsText(list.getChildAt(i), "よくあるご質問")) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        // performClick runs the row's listener at once; the idle after it runs whatever the click
        // posted to the main looper before the back stack is read.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavBackStackEntry entry = activity.navController.getCurrentBackStackEntry();
        assertEquals(R.id.navigation_banner_webview, entry.getDestination().getId());
        assertEquals("https://app.example/contents/faq.html", entry.getArguments().getString("url"));
    }

    /** The next screen started for request 2022 (the header's region list failed), within 5 s. */
    private static Intent errorScreenFor2022(MainActivity activity) throws InterruptedException {
        // Polls up to 50 times at 100 ms, idling the looper each time; the inner loop drains every
        // activity started for result since the last poll and skips other request codes, so an
        // unrelated start never hides a later match. Returns null after about 5 s.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (started.requestCode == 2022) {
                    return started.intent;
                }
            }
        }
        return null;
    }

    /**
     * With no server, the header's region list fails and the network error screen opens; its
     * retry (RESULT_FIRST_USER for request 2022) asks for the list again, which fails again.
     */
    @Test
    public void failedRegionListOpensNetworkError() throws InterruptedException {
        MainActivity activity = start(intent());
        Intent started = errorScreenFor2022(activity);
        assertNotNull(started);
        assertEquals(NetworkErrorActivity.class.getName(), started.getComponent().getClassName());

        // Builds the error screen from the very intent MainActivity started, so it sees the extras
        // MainActivity passed.
        NetworkErrorActivity error = Robolectric.buildActivity(NetworkErrorActivity.class, started).setup().get();
        error.findViewById(R.id.network_error_retry).performClick();
        // delivered by hand: receiveResult finds the request code by the intent, which home's own error screen shares
        activity.onActivityResult(2022, shadowOf(error).getResultCode(), shadowOf(error).getResultIntent());
        // The first call already drained earlier starts, so a non-null result here shows the retry
        // led to a new request that failed again.
        assertNotNull(errorScreenFor2022(activity));
    }
}

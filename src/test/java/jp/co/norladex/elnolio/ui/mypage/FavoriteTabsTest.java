/*
 * Checks MainActivity's favorite tabs for the signed-in user u100 under Robolectric. Each test
 * seeds the served favorite.json before startMain, so the tabs' requests see exactly those
 * entries. The model tab test lists courses, opens one, deletes one in edit mode and meets a
 * refused delete, reading favorite.json back after each request. The ticket test follows a ticket
 * row into the web view activity it starts. signIn must run before the activity starts, and
 * modelTab looks the tab up afresh each time, since navigation can replace the shown fragments.
 */
package jp.co.norladex.elnolio.ui.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;


import java.nio.file.Files;
import java.nio.file.Path;

import androidx.fragment.app.Fragment;

import app.favorites.ContentType;
import app.favorites.FavoriteListFragment;
import app.favorites.FavoriteTicketsFragment;
import app.ui.binding.SettingsBinding;
import app.ui.binding.CheckableRowBinding;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.ui.home.fanship.FanshipWebViewActivity;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.quavalor.popinfo.sdk.event.PopinfoEventTracker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favorites tabs of the signed-in test user u100, from elnolio/users/u100/favorite/… on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTabsTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    /**
     * Returns the first FavoriteListFragment among the shown tabs fragment's children, or null
     * while none is attached. The wait after popBackStack relies on that null.
     */
    private static FavoriteListFragment modelTab(MainActivity activity) {
        Fragment tabs = LaunchWalk.shown(activity);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof FavoriteListFragment) return (FavoriteListFragment) f;
        }
        return null;
    }

    /**
     * Chooses the region and signs in as u100 before any activity starts. It returns the
     * application context, which the tests use to read string resources.
     */
    private static Context signIn() throws Exception {
        LaunchWalk.chooseRegion();
        LaunchWalk.signInU100();
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The model tab lists u100's two favorite courses (GET …/favorite/models); a course's image
     * opens its detail; in edit mode the first one is picked and deleted (DELETE …/favorite/f1/),
     * and the list reloads without it; a delete the server refuses (404: E_002) says so.
     */
    @Test
    public void modelTabShowsAndDeletesUsersFavorites() throws Exception {
        Context app = signIn();
        Path favorites = api.file("app.travel-portal.example/elnolio/users/u100/favorite.json");
        // Two model favorites: f1 for m1 and f2 for m2. Row 0 below is f1.
        Files.writeString(favorites, "[{\"id\":\"f1\",\"type\":\"model\",\"model\":\"m1\"},"
                + "{\"id\":\"f2\",\"type\":\"model\",\"model\":\"m2\"}]");
        MainActivity activity = LaunchWalk.startMain();
        Bundle args = new Bundle();
        // initialTab 2 opens on the model tab; the view model's COURSE visibility below confirms
        // it.
        args.putInt("initialTab", 2);
        activity.navController.navigate(R.id.navigation_favorite_tabs, args);
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains("姫路城と書写山めぐり")));
        assertTrue(ScreenText.of(activity).toString(), ScreenText.of(activity).contains("倉敷美観地区さんぽ"));
        // a course's image opens its detail
        CheckableRowBinding.bind(modelTab(activity).getBinding().table.getChildAt(0)).imageOne.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.courseDetailFragment, activity.navController.getCurrentDestination().getId());
        assertEquals("m1", activity.navController.getCurrentBackStackEntry().getArguments().getString("id"));
        activity.navController.popBackStack();
        // After popping back, the tab is found again and must have listed its courses before the
        // test uses it.
        assertTrue(LaunchWalk.await(() -> modelTab(activity) != null && ScreenText.of(activity).contains("姫路城と書写山めぐり")));

        FavoriteListFragment tab = modelTab(activity);
        FavoriteFragment parent = (FavoriteFragment) tab.getParentFragment();
        assertEquals(ContentType.COURSE, parent.getViewModel().visibilityLiveData.d());
        // In edit mode the tap selects row 0 (f1), and the button deletes whatever is selected.
        parent.setEditMode(true);
        CheckableRowBinding.bind(tab.getBinding().table.getChildAt(0)).imageOne.performClick();
        tab.getBinding().button.performClick();
        assertTrue(LaunchWalk.await(() -> !ScreenText.of(activity).contains("姫路城と書写山めぐり")));
        assertTrue(ScreenText.of(activity).toString(), ScreenText.of(activity).contains("倉敷美観地区さんぽ"));
        String saved = Files.readString(favorites);
        // The request removed only f1 from the stored favorites.
        assertTrue(saved, !saved.contains("\"f1\"") && saved.contains("\"f2\""));

        // f2 removed on the server meanwhile: its delete answers 404, whose E_002 message is shown
        Files.writeString(favorites, "[]");
        parent.setEditMode(true);
        // Row 0 is now f2, which the emptied file no longer holds, so the server refuses its
        // delete.
        CheckableRowBinding.bind(tab.getBinding().table.getChildAt(0)).imageOne.performClick();
        tab.getBinding().button.performClick();
        // The refusal surfaces as a toast with T_MSG_002's text, read through the application
        // context.
        assertTrue(LaunchWalk.await(() -> app.getString(R.string.T_MSG_002).equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * The ticket and coupon tabs list u100's favourite tickets and coupons (elnolio/tickets.json and
     * coupons.json joined with the user's favorite.json); a ticket opens its page in the Fanship
     * web view (eTicketDetails with its ticket_id, region and popinfo id).
     */
    @Test
    public void ticketAndCouponTabsListAndOpenFavorites() throws Exception {
        Context app = signIn();
        // One ticket favorite (f3 for t1) and one coupon favorite (f4 for c1). Any other ticket
        // must not be listed.
        Files.writeString(api.file("app.travel-portal.example/elnolio/users/u100/favorite.json"),
                "[{\"id\":\"f3\",\"type\":\"ticket\",\"ticket\":\"t1\"},{\"id\":\"f4\",\"type\":\"coupon\",\"coupon\":\"c1\"}]");
        MainActivity activity = LaunchWalk.startMain();
        activity.navController.navigate(R.id.navigation_favorite_tabs, new Bundle());
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains("関西周遊きっぷ 3日間")
                && ScreenText.of(activity).contains("瀬戸内クルーズ 10%割引クーポン")));
        assertTrue(ScreenText.of(activity).toString(), !ScreenText.of(activity).contains("姫路城 入城券セット"));

        Fragment tabs = LaunchWalk.shown(activity);
        FavoriteTicketsFragment ticketTab = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            // Keeps the last FavoriteTicketsFragment among the tabs' children.
            if (f instanceof FavoriteTicketsFragment) ticketTab = (FavoriteTicketsFragment) f;
        }
        // Row 0's firstRow opens the ticket. The tap is also tracked as an event starting with the
        // ticket's name and region.
        SettingsBinding.bind(ticketTab.binding.table.getChildAt(0)).firstRow.performClick();
        assertTrue(PopinfoEventTracker.tracked.toString(), PopinfoEventTracker.tracked.stream()
                .anyMatch(e -> e.startsWith("favorite.ticket ticket=関西周遊きっぷ 3日間 region=")));
        // Read with no wait: the tap starts the web view activity synchronously.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FanshipWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("eTicketDetails", opened.getStringExtra("screenId"));
        assertEquals("t1", ((WebParameterData) opened.getSerializableExtra("parameter")).getParameters().get("ticket_id"));
        // The started activity is built from the captured intent, so its WebView's first load can
        // be read.
        FanshipWebViewActivity page = Robolectric.buildActivity(FanshipWebViewActivity.class, opened).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The page URL puts ticket_id first and carries region_id 10 among its query parameters.
        assertTrue(url, url.startsWith("https://app.example/eTicketDetails?ticket_id=t1&") && url.contains("region_id=10"));
    }
}

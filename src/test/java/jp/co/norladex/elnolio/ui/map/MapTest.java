/*
 * Drives MainActivity's map screen under Robolectric from three entry points: a model course's
 * detail map, the region map reached by navigation, and the category list behind the map's menu
 * button. The WebView renders nothing, so each test fires onPageFinished itself and calls the
 * MapJsBridge registered as "Android" the way the page script would. The app's reply to the page
 * is then read as the WebView's last loaded URL. openCourseMap and chooseWashoku are shared steps.
 * Each one asserts its way onto a screen and drains the main looper before it returns, so callers
 * can read fragment state at once.
 */
package jp.co.norladex.elnolio.ui.map;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.map.MapJsBridge;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowGeocoder;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.shown;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.startMain;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map opened from a model course's map in MainActivity, with elnolio/models from the
 * stand-in server. Robolectric's WebView loads nothing: the test plays the page's part (page
 * finished, the bridge's onClickPin) and reads what the app hands the page (its last loadUrl).
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * A JUnit rule, so the served endpoints are set up around each test; this file only relies on
     * the responses, never rewriting them.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    @Before
    public void regionChosen() {
        // Runs before startMain in every test, so the activity and every screen it opens see 関西 as
        // the chosen region.
        LaunchWalk.chooseRegion("関西");
        // With no Geocoder present, the course detail skips geocoding its spots' addresses;
        // Robolectric's backend-less Geocoder would otherwise block each lookup.
        ShadowGeocoder.setIsPresent(false);
    }

    /** The page has loaded (the WebView's client hears of it as from a real page). */
    private static void finishLoading(WebView webView) {
        // Passes the URL the shadow last recorded, so the client hears of the page it was actually
        // asked to load. The app's response, such as fitBounds or addMarker, appears only after a
        // following idle().
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Depth-first search for a TextView whose characters equal text; contentEquals compares
     * contents, so a styled CharSequence still matches a plain String. It returns at the first
     * match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so posted navigation and page calls
        // land before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens course id's detail, plays its map page's load and taps the map: the map screen with the course's pins. */
    private static MapFragment openCourseMap(MainActivity activity, String id, String spotShown, String courseFitBounds) {
        Bundle args = new Bundle();
        args.putString("id", id);
        // Navigates straight to the detail by id; the course list is never opened.
        activity.navController.navigate(R.id.courseDetailFragment, args);
        // A spot's name on screen proves the course data has arrived before the detail's map is
        // inspected.
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains(spotShown)));
        WebView courseMap = ((ModelCourseDetailFragment) shown(activity)).mapWebView;
        // The detail's map first loads the map page itself. fitBounds follows only once that page
        // reports it has finished.
        assertEquals("https://app.example/maps/map-app.html", shadowOf(courseMap).getLastLoadedUrl());
        finishLoading(courseMap);
        idle();
        // courseFitBounds is the JSON array of the course's spot positions. For m1 it holds two
        // lat/lng objects, so the small map is fitted to both.
        assertEquals("javascript:fitBounds(" + courseFitBounds + ");", shadowOf(courseMap).getLastLoadedUrl());

        // A down and an up 50 ms apart, moved only 2 and 1 px, play a tap on the detail's map. The
        // assertions below show that the tap navigates to navigation_map.
        long now = SystemClock.uptimeMillis();
        courseMap.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20f, 20f, 0));
        courseMap.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 22f, 21f, 0));
        idle();
        assertEquals(R.id.navigation_map, activity.navController.getCurrentDestination().getId());
        MapFragment map = (MapFragment) shown(activity);
        // Opened from a course, the map is in MapMode.function, unlike the normal mode of the
        // region map.
        assertEquals(MapMode.function, map.getMapViewModel().getMapMode());
        // The full map loads its own page first; the course's points are sent only after
        // finishLoading on this new WebView.
        assertEquals(map.pageUrl, shadowOf(map.binding.webView).getLastLoadedUrl());
        finishLoading(map.binding.webView);
        idle();
        return map;
    }

    /**
     * Course m1's map gets its two spots' pins; a tap on it opens the map with them (fitted to both),
     * a tap on the second pin shows 書写山圓教寺 in the spot panel, and its detail opens the spot's page.
     */
    @Test
    public void courseMapPinsAndPinTapOpensSpotPage() {
        MainActivity activity = startMain();
        MapFragment map = openCourseMap(activity, "m1", "書写山圓教寺",
                "[{\"lat\":34.8394,\"lng\":134.6939},{\"lat\":34.8893,\"lng\":134.6607}]");
        WebView page = map.binding.webView;
        // The map fragment sends the same two points as the detail, but as a JavaScript object
        // literal with unquoted keys rather than JSON.
        assertEquals("javascript:fitBounds([{lat:34.8394,lng:134.6939},{lat:34.8893,lng:134.6607}]);",
                shadowOf(page).getLastLoadedUrl());

        ((MapJsBridge) shadowOf(page).getJavascriptInterface("Android")).onClickPin(1);
        // The pin with id 1 is m1's second spot. The spot card (card8) appears asynchronously,
        // hence the wait.
        assertTrue(LaunchWalk.await(() -> map.binding.card8.getVisibility() == View.VISIBLE));
        assertEquals("書写山圓教寺", map.binding.title8.getText().toString());
        // A pin tap also pans the page to that pin: 34.8893, 134.6607, the second point passed to
        // fitBounds.
        assertEquals("javascript:panTo(34.8893, 134.6607);", shadowOf(page).getLastLoadedUrl());
        // The spot card's button navigates to the in-app web view destination, passing the spot's
        // page URL and name as arguments.
        map.binding.submitButton.performClick();
        idle();
        assertEquals(R.id.navigation_banner_webview, activity.navController.getCurrentDestination().getId());
        Bundle opened = activity.navController.getCurrentBackStackEntry().getArguments();
        assertEquals("https://app.example/spots/shosha.html", opened.getString("url"));
        assertEquals("書写山圓教寺", opened.getString("spotName"));
    }

    /**
     * Course m4's 平和記念資料館 and 平和の灯 share a position: one pin (id 1; the spots' pin ids are
     * 0, 1, 3), whose tap lists both spots; a tapped row shows that spot.
     */
    @Test
    public void pinOfTwoSpotsListsThem() {
        MainActivity activity = startMain();
        MapFragment map = openCourseMap(activity, "m4", "嚴島神社",
                "[{\"lat\":34.3955,\"lng\":132.4536},{\"lat\":34.3917,\"lng\":132.4525},{\"lat\":34.2959,\"lng\":132.3198}]");
        // Pin ids are not list positions: the third pin has id 3. onClickPin therefore takes a
        // pin's id, not its index.
        assertEquals(3, map.getMapViewModel().getPinInfoList().size());
        assertEquals(3, map.getMapViewModel().getPinInfoList().get(2).id);

        ((MapJsBridge) shadowOf(map.binding.webView).getJavascriptInterface("Android")).onClickPin(1);
        RecyclerView list = map.binding.recyclerView;
        // A pin holding two spots shows a list with one row per spot instead of the card. Waiting
        // for two children also ensures both rows exist to click.
        assertTrue(LaunchWalk.await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2));
        assertEquals(View.GONE, map.binding.card8.getVisibility());
        assertTrue(ScreenText.of(activity).containsAll(java.util.List.of("平和記念資料館", "平和の灯")));
        // Row 1 is the second spot, 平和の灯; tapping it swaps the list for that spot's card.
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, map.binding.card8.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("平和の灯", map.binding.title8.getText().toString());
    }

    /**
     * The region map (region 10, tourism) gets its pins from elnolio/spots and draws them on the page;
     * a pin's tap shows its spot, and 和食 chosen in the category list (menu button) shows that
     * category's spots instead.
     */
    @Test
    public void regionMapShowsCategorySpots() {
        MainActivity activity = startMain();
        // Navigating to the map with no course argument gives the region map in MapMode.normal.
        activity.navController.navigate(R.id.navigation_map);
        idle();
        MapFragment map = (MapFragment) shown(activity);
        assertEquals(MapMode.normal, map.getMapViewModel().getMapMode());
        finishLoading(map.binding.webView);
        // The pins come from the region's spots and are awaited only after the page has been
        // marked finished.
        assertTrue(LaunchWalk.await(() -> map.getMapViewModel().getPinInfoList().size() == 3));
        idle();
        // Each pin goes to the page as its own addMarker call. The shadow keeps only the last
        // loaded URL, so only the final marker is checked, with its position first.
        assertEquals("javascript:addMarker(34.3927, 132.4531, 2, 0, 2);", shadowOf(map.binding.webView).getLastLoadedUrl());
        ((MapJsBridge) shadowOf(map.binding.webView).getJavascriptInterface("Android")).onClickPin(0);
        // Pin 0 of the region map is 原爆ドーム, shown in the same spot card used for course pins.
        assertTrue(LaunchWalk.await(() -> "原爆ドーム".contentEquals(map.binding.title8.getText())));

        chooseWashoku(activity, map);
    }

    /** 和食 chosen in the category list (the map's menu button): back on the map, its one spot かき船. */
    private static void chooseWashoku(MainActivity activity, MapFragment map) {
        // The menu button leaves the map for the category list destination.
        map.binding.menuButton.performClick();
        idle();
        assertEquals(R.id.navigation_map_category, activity.navController.getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.category_list);
        View washoku = null;
        // The row is found by its text, so the list's order does not matter. There is no break, so
        // if two rows show 和食 the last one is used.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "和食")) {
                washoku = list.getChildAt(i);
            }
        }
        washoku.performClick();
        idle();
        // Choosing a category navigates back to navigation_map.
        assertEquals(R.id.navigation_map, activity.navController.getCurrentDestination().getId());
        // The shown MapFragment is looked up again, and its page must be marked finished before
        // its pins load.
        MapFragment back = (MapFragment) shown(activity);
        finishLoading(back.binding.webView);
        // Filtered by 和食, the map has a single pin whose first spot is かき船.
        assertTrue(LaunchWalk.await(() -> back.getMapViewModel().getPinInfoList().size() == 1
                && "かき船".equals(back.getMapViewModel().getPinInfoList().get(0).spotInfoList[0].name)));
        idle();
    }

    /**
     * A course's map (opened after the region map, whose spots it does not take) shows the spots of
     * the グルメ card where the map was, then those of 和食 chosen in the category list.
     */
    @Test
    public void courseMapShowsCategorySpots() {
        MainActivity activity = startMain();
        activity.navController.navigate(R.id.navigation_map);
        idle();
        finishLoading(((MapFragment) shown(activity)).binding.webView);
        assertTrue(LaunchWalk.await(() -> ((MapFragment) shown(activity)).getMapViewModel().getPinInfoList().size() == 3));
        // Leaves the region map after its three pins have loaded, so the course map opened next
        // can be checked for not taking them over.
        activity.navController.popBackStack();
        MapFragment map = openCourseMap(activity, "m1", "書写山圓教寺",
                "[{\"lat\":34.8394,\"lng\":134.6939},{\"lat\":34.8893,\"lng\":134.6607}]");
        assertEquals("javascript:fitBounds([{lat:34.8394,lng:134.6939},{lat:34.8893,lng:134.6607}]);",
                shadowOf(map.binding.webView).getLastLoadedUrl());

        // card2 is the グルメ card on the course map. Tapping it replaces the course's pins with that
        // category's spots, the first being お好み村.
        map.binding.card2.performClick();
        assertTrue(LaunchWalk.await(() -> "お好み村".equals(map.getMapViewModel().getPinInfoList().get(0).spotInfoList[0].name)));
        idle();
        // The page is panned to the first new pin rather than fitted to all of them.
        assertEquals("javascript:panTo(34.3977, 132.4753);", shadowOf(map.binding.webView).getLastLoadedUrl());
        ((MapJsBridge) shadowOf(map.binding.webView).getJavascriptInterface("Android")).onClickPin(1);
        // In the グルメ set, the pin with id 1 is かき船.
        assertTrue(LaunchWalk.await(() -> "かき船".contentEquals(map.binding.title8.getText())));
        chooseWashoku(activity, map);
    }
}

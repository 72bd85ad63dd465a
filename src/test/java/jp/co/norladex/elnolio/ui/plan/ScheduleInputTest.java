/*
 * Tests the route search input under Robolectric. ScheduleInputActivity is built from an Intent
 * whose params extra is JSON naming the target. A point is picked by search, current location,
 * nearby stations or history, and the activity finishes with RESULT_OK carrying that point. The
 * first test drives the whole loop from MainActivity's drawer: ScheduleFragment's bridge starts
 * the input, the test feeds the result back, and the fragment answers the page with JavaScript.
 * All helpers share the paused main looper, so every step that posts work is followed by idle().
 * rows forces a layout so that list children exist to read and click.
 */
package jp.co.norladex.elnolio.ui.plan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.web.bridge.WebBridge;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleAroundSpotFragment;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputActivity;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputHistoryFragment;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleStartGoalInputFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Route search input (ScheduleInputActivity and its graph) against the stand-in server's
 * elnolio/routes/spots and elnolio/routes/stations/around, and the route screen (ScheduleFragment)
 * that opens it and takes its result.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleInputTest {
    @Rule
    public final TestKeyStore keyStore = new TestKeyStore();
    @Rule
    public final ApiStubRule api = new ApiStubRule();

    @Before
    public void region() {
        // Chosen before any activity is built in the test.
        LaunchWalk.chooseRegion("瀬戸内");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ScheduleInputActivity input(Intent intent) {
        // setup takes the activity through create, start and resume. idle then lets the navigation
        // host show its first fragment.
        ScheduleInputActivity activity = Robolectric.buildActivity(ScheduleInputActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static ScheduleInputActivity input(String target) {
        // target is from or to. The screen's title and resultCode follow it: from gives 出発地を入力 and
        // 90, to gives 目的地を入力 and 100, as the tests assert.
        return input(new Intent(RuntimeEnvironment.getApplication(), ScheduleInputActivity.class)
                .putExtra("params", "{\"target\":\"" + target + "\"}"));
    }

    private static Fragment shown(ScheduleInputActivity activity) {
        // The navigation host's primary navigation fragment is the input graph's current screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_schedule_input)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts of a list's rows, laid out on a phone-sized screen. */
    private static List<String> rows(RecyclerView list) {
        // Robolectric lays nothing out by itself, so the list is measured and laid out at
        // 1080×4000 px. That height is tall enough for the short lists here, and child i is then
        // row i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        // With no adapter, no rows are read and the result is an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i)));
        }
        return texts;
    }

    /**
     * Joins every TextView's text depth-first with no separator; a row with texts 岡山 and 駅 would
     * read as 岡山駅.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Types the query into the search screen (opened from the search field) and taps the row named name. */
    private static JSONObject pickBySearch(ScheduleInputActivity activity, String query, String name) throws Exception {
        // The search field's tap area opens the search screen inside the input's graph.
        activity.findViewById(R.id.sgi_search_tap).performClick();
        idle();
        ((SearchView) activity.findViewById(R.id.message)).setQuery(query, true);
        RecyclerView list = activity.findViewById(R.id.list);
        // Results arrive from the routes/spots request, so the test waits until the named row is
        // laid out.
        assertTrue(LaunchWalk.await(() -> rows(list).contains(name)));
        // rows has just laid the list out, so the child at the name's index is that row.
        list.getChildAt(rows(list).indexOf(name)).performClick();
        idle();
        return result(activity);
    }

    /** The point ScheduleInputActivity returned (RESULT_OK, extras resultCode and searchCriteria). */
    private static JSONObject result(ScheduleInputActivity activity) throws Exception {
        // A pick must finish the activity. The result's searchCriteria extra is the point as JSON.
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONObject criteria = new JSONObject(shadow.getResultIntent().getStringExtra("searchCriteria"));
        // resultCode is copied into the same object, defaulting to 0 when the extra is absent, so
        // tests can check it next to name.
        criteria.put("resultCode", shadow.getResultIntent().getIntExtra("resultCode", 0));
        return criteria;
    }

    /**
     * 経路検索 in the drawer opens ScheduleFragment; its page's openModal("routeSelection") starts
     * the input for the start and then the goal, each picked by search, and the results go back to
     * the page as setFromParam / setToParam; the page's dialogs (saveRoute, dateSetRoute) answer it.
     */
    @Test
    public void startAndGoalPickedBySearchGoBackToRouteScreen() throws Exception {
        MainActivity main = LaunchWalk.startMain();
        idle();
        // Opens the drawer without animation, so its menu is present after one idle.
        main.mainBinding.drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        RecyclerView menu = main.mainBinding.menuList;
        // Menu rows load asynchronously, so the test waits for 経路検索 before clicking by index.
        assertTrue(LaunchWalk.await(() -> rows(menu).contains("経路検索")));
        menu.getChildAt(rows(menu).indexOf("経路検索")).performClick();
        idle();
        assertEquals(R.id.navigation_route_search, main.navController.getCurrentDestination().getId());
        ScheduleFragment route = (ScheduleFragment) LaunchWalk.shown(main);
        WebView page = route.webView;
        assertNotNull(page);
        // The page may be loaded after the fragment appears, so the test waits for any URL first.
        assertTrue(LaunchWalk.await(() -> shadowOf(page).getLastLoadedUrl() != null));
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("https://app.example/routeSearch"));
        // The bridge wraps the route fragment and its page, so the test can make the calls the
        // page's script would make.
        WebBridge bridge = new WebBridge(route, page, null);

        // Each pick lists its target, the query, the row name, the expected navitime_spot_id, and
        // the page function that receives the result.
        String[][] picks = {{"from", "岡山", "岡山駅", "st-okayama", "setFromParam"}, {"to", "美観", "倉敷美観地区", "sp-bikan", "setToParam"}};
        for (String[] pick : picks) {
            // busy is cleared before every bridge call here, so each call starts from the same
            // state.
            bridge.busy = false;
            bridge.openModal("routeSelection", "{\"target\":\"" + pick[0] + "\"}");
            idle();
            // openModal starts the input for a result. The shadow returns that intent, which is
            // then built as a real activity.
            Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(ScheduleInputActivity.class.getName(), opened.getComponent().getClassName());
            ScheduleInputActivity input = input(opened);
            assertEquals(pick[0].equals("from") ? "出発地を入力" : "目的地を入力",
                    ((TextView) input.findViewById(R.id.sgi_title)).getText().toString());
            JSONObject point = pickBySearch(input, pick[1], pick[2]);
            assertEquals(pick[2], point.getString("name"));
            assertEquals(pick[3], point.getString("navitime_spot_id"));
            // The resultCode tells the page which end was picked: 90 for from, 100 for to.
            assertEquals(pick[0].equals("from") ? 90 : 100, point.getInt("resultCode"));

            // Passes the input's result to MainActivity with the intent it was started with, which
            // is how Robolectric matches the pending request.
            shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(input).getResultIntent());
            idle();
            // The fragment answers the page with evaluateJavascript, so the last evaluated script
            // is read, not the last loaded URL.
            String js = shadowOf(page).getLastEvaluatedJavascript();
            assertTrue(js, js.startsWith("javascript:" + pick[4] + "({"));
            assertTrue(js, js.contains("\"name\":\"" + pick[2] + "\""));
        }

        // the page's route dialogs answer it: saveRoute (ModalDialog) and dateSetRoute (ScheduleTimeDialog)
        bridge.busy = false;
        // saveRoute opens a dialog. Confirming it answers the page with onModalResult(40, null).
        bridge.openModal("saveRoute", "{}");
        idle();
        tapInDialog("保存する");
        assertEquals("javascript:onModalResult(40, null);", shadowOf(page).getLastEvaluatedJavascript());
        bridge.busy = false;
        // dateSetRoute's params carry every time field as an empty string.
        bridge.openModal("dateSetRoute", "{\"start_time\":\"\",\"goal_time\":\"\",\"first_operation\":\"\",\"last_operation\":\"\"}");
        idle();
        tapInDialog("決定");
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // Confirming the time dialog answers 70 with a JSON string that includes start_time.
        assertTrue(js, js.startsWith("javascript:onModalResult(70, \"{") && js.contains("start_time"));

        // the page's title スケジュール詳細 (a plan's detail) goes to the header and shows delete and capture
        bridge.busy = false;
        // The page's title is passed up to the main header.
        bridge.setTitle("スケジュール詳細");
        idle();
        assertEquals("スケジュール詳細", main.mainBinding.summaryText.getText().toString());
        // This title also makes the fragment show its delete and capture menu items.
        assertTrue(route.deleteMenuItem.isVisible() && route.captureMenuItem.isVisible());
    }

    private static void tapInDialog(String text) {
        // Uses the latest dialog shown in the process, which must still be showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(text, dialog != null && dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        // Clicks the first view found showing text, then checks that the click dismissed the
        // dialog.
        button.performClick();
        idle();
        assertTrue(!dialog.isShowing());
    }

    /**
     * Depth-first search returning the first TextView whose characters equal text, or null if none
     * does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * 現在地 and 周辺の駅・バス停: with the location permission and the device's location (delivered
     * to the screen's location callback as Play services would), the location itself is returned, or
     * the stations and bus stops around it are listed nearest first and a tap returns that station.
     */
    @Test
    public void stationsAroundLocationNearestFirst() throws Exception {
        // Grants both location permissions up front, so neither 現在地 nor the nearby search asks for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Enables the GPS provider, so the location settings are on for the screen.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // One GPS fix in 岡山, used for both the start and the nearby-station search.
        here.setLatitude(34.6650);
        here.setLongitude(133.9200);
        // 現在地 itself: the location (no address without a geocoder) is the start
        ScheduleInputActivity current = input("from");
        // 現在地 starts a location request on the input screen.
        current.findViewById(R.id.sgi_current_location).performClick();
        idle();
        ((ScheduleStartGoalInputFragment) shown(current)).getViewModel().locationCallback
                .onLocationResult(LocationResult.create(Collections.singletonList(here)));
        // Delivering the fix finishes the activity; the test waits because the result may be
        // posted.
        assertTrue(LaunchWalk.await(current::isFinishing));
        JSONObject start = result(current);
        assertEquals("現在地", start.getString("name"));
        // Latitude comes back as a string: 34.6650 printed as a double gives 34.665.
        assertEquals("34.665", start.getString("latitude"));
        assertEquals(90, start.getInt("resultCode"));

        ScheduleInputActivity activity = input("to");
        // 周辺の駅・バス停 also waits for a location before listing anything.
        activity.findViewById(R.id.sgi_near_station).performClick();
        idle();
        ((ScheduleStartGoalInputFragment) shown(activity)).getViewModel().locationCallback
                .onLocationResult(LocationResult.create(Collections.singletonList(here)));
        // Once the fix arrives, the screen changes to ScheduleAroundSpotFragment.
        assertTrue(LaunchWalk.await(() -> shown(activity) instanceof ScheduleAroundSpotFragment));

        RecyclerView list = activity.findViewById(R.id.schedule_spot_list);
        // The expected order is nearest first, as the stations/around data is listed for this fix.
        List<String> nearest = Arrays.asList("岡山駅前", "岡山", "城下", "大元", "北長瀬", "西川原");
        assertTrue(LaunchWalk.await(() -> rows(list).equals(nearest)));
        // Row 1 is 岡山, returned with its own navitime_spot_id.
        list.getChildAt(1).performClick();
        idle();
        JSONObject point = result(activity);
        assertEquals("岡山", point.getString("name"));
        assertEquals("00004254", point.getString("navitime_spot_id"));
        assertEquals(100, point.getInt("resultCode"));
    }

    /**
     * 現在地 without a location permission asks for it: an empty answer (the request interrupted)
     * shows nothing, coarse location alone granted fetches the location without the failure notice.
     */
    @Test
    public void coarseLocationAloneFetchesLocation() {
        // No permission is granted yet, so tapping 現在地 asks for it.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ScheduleInputActivity activity = input("from");
        activity.findViewById(R.id.sgi_current_location).performClick();
        idle();
        ScheduleStartGoalInputFragment fragment = (ScheduleStartGoalInputFragment) shown(activity);
        // An empty permission result, as delivered when a request is interrupted, must show
        // nothing.
        fragment.onRequestPermissionsResult(1, new String[0], new int[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Fine location denied and coarse granted: the coarse grant alone is enough to fetch the
        // location.
        fragment.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        idle();
        // The failure notice is a child fragment tagged CURRENT_LOCATION_FAILURE, and it was never
        // added.
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("CURRENT_LOCATION_FAILURE"));
        // A location client in the view model shows that a fetch was started.
        assertNotNull(fragment.getViewModel().locationClient);
    }

    /**
     * A point picked by search is kept in the input history (ROUTE_INPUT_HISTORY, latest first,
     * once each) and can be picked again from 入力履歴 for another point.
     */
    @Test
    public void inputHistoryKeptAndReused() throws Exception {
        // Three picks: 岡山城 for from, then 倉敷駅 for from, then 岡山城 again for to.
        pickBySearch(input("from"), "岡山", "岡山城");
        pickBySearch(input("from"), "倉敷", "倉敷駅");
        pickBySearch(input("to"), "岡山", "岡山城");

        ScheduleInputActivity activity = input("to");
        activity.findViewById(R.id.sgi_history).performClick();
        idle();
        assertTrue(shown(activity) instanceof ScheduleInputHistoryFragment);
        RecyclerView list = activity.findViewById(R.id.list);
        // 岡山城 appears once and first, as the latest pick, then 倉敷駅: a repeated pick moves to the
        // front instead of adding a row.
        assertEquals(Arrays.asList("岡山城", "倉敷駅"), rows(list));
        // Row 1 is 倉敷駅, picked now for the to end.
        list.getChildAt(1).performClick();
        idle();
        JSONObject point = result(activity);
        assertEquals("倉敷駅", point.getString("name"));
        assertEquals("st-kurashiki", point.getString("navitime_spot_id"));
        // The history pick returns the resultCode of this input's target (to, 100), not of the
        // target it was first picked for.
        assertEquals(100, point.getInt("resultCode"));
    }
}

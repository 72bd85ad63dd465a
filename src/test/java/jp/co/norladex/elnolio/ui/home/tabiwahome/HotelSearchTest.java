/*
 * Drives one hotel search through MainActivity's travel tab under Robolectric, with ApiStubRule
 * answering the app's requests. The launch graph runs first, so the splash sync stores the search
 * lists and the URL filter list in elnolioData. The region choice is then written straight into
 * the same preferences before MainActivity is built. search walks the nested fragment managers
 * down to the form, select waits for a spinner to list a code before picking it, and request
 * builds the tapped-link request the web view client is asked about. The @Before reflection step
 * must run before any view model is created, so it is a method of its own rather than part of the
 * test.
 */
package jp.co.norladex.elnolio.ui.home.tabiwahome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import java.util.Calendar;

import app.hotel.search.HotelSearchFragment;
import app.hotel.search.TravelHomeViewModel;
import app.web.bridge.ElnolioUiUtils;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectArea;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDirection;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectPrefecture;
import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The travel tab's JR+hotel search (behind LaunchActivity's check; lists and URL filter from the splash sync). */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    /**
     * This is the same file LaunchWalk.preferences() opens; as a field initializer it comes from
     * the Application Robolectric creates for this test.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("elnolioData", Context.MODE_PRIVATE);

    /**
     * AndroidViewModelFactory.getInstance keeps the first Application of the test JVM; the form's
     * view models (HotelSearchSupplier) would read an earlier test's preferences through it.
     */
    @Before
    public void forgetOldApplication() throws Exception {
        // Every declared field is scanned rather than one being named, so whichever static field
        // holds the cached factory gets cleared; only static fields of the factory's own type are
        // touched.
        for (Field f : ViewModelProvider.AndroidViewModelFactory.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == ViewModelProvider.AndroidViewModelFactory.class) {
                f.setAccessible(true);
                // The target is null because the field is static; the next getInstance call then
                // has no cached factory and builds one for the current Application.
                f.set(null, null);
            }
        }
    }

    /**
     * Follows activity → main nav host → HomeFragment (its primary navigation fragment) → travel
     * container → container. It returns null until the form exists and has a view, so await can
     * poll it; the cast assumes home is the shown destination.
     */
    private static HotelSearchFragment search(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        HomeFragment home = (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Fragment travel = home.getChildFragmentManager().findFragmentById(R.id.fragment_tabiwa_travel_container);
        // Right after start the travel tab's child may not be added yet; null here tells the
        // caller's await to try again.
        if (travel == null) {
            return null;
        }
        Fragment f = travel.getChildFragmentManager().findFragmentById(R.id.container);
        return f instanceof HotelSearchFragment && f.getView() != null ? (HotelSearchFragment) f : null;
    }

    /**
     * Returns the first position whose item code equals code, or -1. Items of any other type give
     * c = null, and code.equals(null) is false, so they never match.
     */
    private static int indexOf(Spinner spinner, String code) {
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            String c = item instanceof ObjectDirection ? ((ObjectDirection) item).getCode()
                    : item instanceof ObjectPrefecture ? ((ObjectPrefecture) item).getCode()
                    : item instanceof ObjectArea ? ((ObjectArea) item).getCode() : null;
            if (code.equals(c)) {
                return i;
            }
        }
        return -1;
    }

    /** Picks the item with that code once the spinner lists it (the tab listener fills it after start). */
    private static void select(Spinner spinner, String code) {
        // The list is filled after start, so presence is polled first and the index is looked up
        // again for the selection; a code that never appears fails with a message naming it.
        assertTrue("no item " + code, LaunchWalk.await(() -> indexOf(spinner, code) >= 0));
        spinner.setSelection(indexOf(spinner, code));
        // Runs whatever the selection listener posted before the caller looks for the next
        // spinner's code.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A stay past the limit is refused with its message; dates, people and area picked on the form make
     * the search URL; the server's filter list sends it out of the app.
     */
    @Test
    public void searchBuildsUrlFromChoicesAndFilterRefusesIt() {
        // start-up: the splash sync stores the search lists and the white/black list
        LaunchWalk.start();
        // The splash sets both flags once its sync has stored the lists and the filter;
        // MainActivity must not start before then.
        assertTrue(LaunchWalk.await(() -> prefs.getBoolean("SAVE_WHITE_LIST_BACK_LIST", false)
                && prefs.getBoolean("SAVE_LIST_AREA", false)));
        // Writes what LaunchWalk.chooseRegion("関西") would, so MainActivity opens on home without
        // the tutorial.
        prefs.edit().putBoolean("IS_TUTORIAL_COMPLETE", true).putString("REGION_ID_SELECTED", "10")
                .putString("REGION_NAME_SELECTED", "関西").commit();
        // Drops what the launch walk queued (such as its own MainActivity start) so it is not
        // mistaken for a start from this test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        assertTrue(LaunchWalk.await(() -> search(activity) != null));
        HotelSearchFragment form = search(activity);

        // Check-in is set ten days ahead, so the dates stay in the future on whatever day the test
        // runs.
        Calendar in = Calendar.getInstance();
        in.add(Calendar.DAY_OF_MONTH, 10);
        long start = in.getTimeInMillis();
        // 6 nights: past JR＋宿泊's check, whose message names its limit
        HotelSearchFragment.applyDates(form, start, start + 6 * 86400000L);
        // The first search is refused on screen; only its message is checked, and its queue is
        // cleared before the real search.
        activity.findViewById(R.id.hotel_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenText.of(activity).contains("JR＋宿泊の宿泊日数は1泊から5泊までで指定してください。"));
        // Two nights (2 × 86,400,000 ms after start) passes the check and shows up as nights=2 in
        // the URL.
        HotelSearchFragment.applyDates(form, start, start + 2 * 86400000L);
        // One tap here is what gives adultPax=3 in the URL below.
        activity.findViewById(R.id.countPlus).performClick();
        select(form.secondSpinner, "5");
        select(form.thirdSpinner, "27");
        select(form.fourthSpinner, "2701");
        // Clears anything the refused search queued, so the next started activity is this search's
        // own.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.hotel_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The search leaves the app as an ACTION_VIEW intent whose data is the search URL.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        Uri url = opened.getData();
        assertEquals("/dp-jr/hotels", url.getPath());
        // The expected date is made by the app's own formatter from the same start millis, so both
        // sides format alike.
        assertEquals(ElnolioUiUtils.formatTimestamp("yyyyMMdd", start), url.getQueryParameter("goDate"));
        assertEquals("2", url.getQueryParameter("nights"));
        assertEquals("3", url.getQueryParameter("adultPax"));
        // arrAreaCode is the last choice in the chain, the fourth spinner's 2701.
        assertEquals("2701", url.getQueryParameter("arrAreaCode"));
        assertEquals("tbw-app", url.getQueryParameter("utm_source"));

        // the saved list: app.example pages stay in the app, the search site and blocked.example do not
        TravelHomeViewModel travel = (TravelHomeViewModel) form.urlConfig.getValue();
        // false means the URL is outside the filter, which matches the search being opened by an
        // outside intent.
        assertFalse(ElnolioUiUtils.matchesFilterConfig(url.toString(), travel.whiteBlackList));
        assertTrue(ElnolioUiUtils.matchesFilterConfig("https://app.example/contents/a.html", travel.whiteBlackList));
        assertFalse(ElnolioUiUtils.matchesFilterConfig("https://app.example.blocked.example/", travel.whiteBlackList));

        // the in-app web page with that filter (openLink "webview", checkUrl): its client keeps
        // listed pages in the web view and sends a refused link to the browser
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // Opened from the screen the nav host shows, so that screen's navigation is what leads to
        // TabiwaWebFragment.
        ElnolioUiUtils.openLink(host.getChildFragmentManager().getPrimaryNavigationFragment(), "webview",
                "https://app.example/contents/a.html", true);
        assertTrue(LaunchWalk.await(() -> LaunchWalk.shown(activity) instanceof TabiwaWebFragment));
        TabiwaWebFragment web = (TabiwaWebFragment) LaunchWalk.shown(activity);
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        shadowOf(activity).clearNextStartedActivities();
        // false: the client leaves the listed page to the web view itself.
        assertFalse(client.shouldOverrideUrlLoading(web.webView, request("https://app.example/contents/b.html")));
        // true: the client takes over the refused link and starts an activity for it, whose data
        // string is checked next.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, request("https://app.example.blocked.example/")));
        assertEquals("https://app.example.blocked.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** A main-frame GET of url with a gesture, as a tapped link gives shouldOverrideUrlLoading. */
    public static WebResourceRequest request(String url) {
        // Each member returns a fixed value for a tapped top-level GET, which is all that
        // shouldOverrideUrlLoading is given here.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }
}

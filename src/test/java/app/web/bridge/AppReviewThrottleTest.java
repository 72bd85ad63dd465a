/*
 * Checks the sixty-day spacing of review requests through a real bridge. pageBridge builds a
 * resumed activity holding a fragment and a web view. askWithLastRequest seeds or clears the
 * stored time, calls openModal, runs the main looper and reads the stored time back. A request
 * that happened shows as a stored time at or after the test's start. A skipped request leaves the
 * seeded value in place.
 */
package app.web.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page's openModal("appReview") (WebActionCallback) asks Play's review library
 * (ReviewManagerFactory, WebBridge.requestAppReview) at most once every 60 days, by the time stored
 * under LAST_REVIEW_REQUEST_TIME.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReviewThrottleTest {

    /**
     * One day in milliseconds, the same unit as the stored time, so day counts can be subtracted
     * from Date.getTime().
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** The "android" bridge of a page shown in a web view on screen (as WebUtils.setupWebView makes it). */
    private static WebBridge pageBridge() {
        // setup() drives the activity to resumed, so the fragment can be committed at once and the
        // web view shown.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        // commitNow attaches the fragment before the bridge is built, so the bridge receives a
        // page that is already added.
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        return new WebBridge(page, webView, null);
    }

    /** Stores lastRequest (or nothing), lets the page ask, and gives the stored time after. */
    private static long askWithLastRequest(WebBridge bridge, SharedPreferences prefs, Long lastRequest) {
        if (lastRequest == null) {
            // Removing the key, rather than storing some value, is how the case with no earlier
            // request is made.
            prefs.edit().remove("LAST_REVIEW_REQUEST_TIME").commit();
        } else {
            prefs.edit().putLong("LAST_REVIEW_REQUEST_TIME", lastRequest).commit();
        }
        bridge.openModal("appReview", "{}");
        // runs the posted action, then lets the one-second guard against repeated calls pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return prefs.getLong("LAST_REVIEW_REQUEST_TIME", -1L);
    }

    @Test
    public void reviewIsRequestedOnlyAfterSixtyDays() {
        // This is the same preferences file the bridge reads, so seeding it here changes what the
        // bridge sees.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
        WebBridge bridge = pageBridge();
        // now is taken before any call, so a time stored during a later call is at least now.
        long now = new Date().getTime();

        // never asked: asks now and stores the time
        assertTrue(askWithLastRequest(bridge, prefs, null) >= now);
        // asked 59 days ago: not again, the stored time stays
        long recent = now - 59 * DAY;
        // Fifty-nine days is inside the limit, so no request is made and the seeded value comes
        // back unchanged.
        assertEquals(recent, askWithLastRequest(bridge, prefs, recent));
        // asked 60 days ago: asks again
        assertTrue(askWithLastRequest(bridge, prefs, now - 60 * DAY) >= now);
    }
}

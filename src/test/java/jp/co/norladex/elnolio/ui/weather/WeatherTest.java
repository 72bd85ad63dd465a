/*
 * Walks from the main screen's weather menu item to the weather screen and checks that choosing an
 * area opens its week forecast, read from the server data that ApiStubRule serves. The test first
 * presets the shared preferences so MainActivity is built with the tutorial done and region 10
 * chosen. It then finds the activity start that the click recorded and builds that
 * WeatherBaseActivity from the recorded intent. Finally it drives the activity through an area
 * button and the navigation host's child fragments, using button to find the area in the view
 * tree.
 */
package jp.co.norladex.elnolio.ui.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The header's weather icon, the area choice and an area's week forecast from the stand-in server (elnolio/weather). */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /**
     * ApiStubRule starts the server and points the JVM's trust store (and, without port 443, its
     * HTTPS proxy) at it before each test, so every request the weather screen makes is answered
     * from a fresh copy of the data.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    /**
     * Searches depth-first from view for the first Button whose text equals text exactly;
     * contentEquals compares against the CharSequence from getText without converting it. The
     * result is null when nothing in the subtree matches, so a missing area makes the later
     * performClick throw NullPointerException instead of failing an assertion.
     */
    private static View button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = button(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void headerWeatherShowsAreaForecastFromServer() {
        // commit writes synchronously rather than in the background as apply does, so both values
        // are stored before MainActivity is built on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_TUTORIAL_COMPLETE", true).putString("REGION_ID_SELECTED", "10").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(main).clickMenuItem(R.id.weather_icon);
        // Under Robolectric a started activity is not launched; its intent is only queued. The
        // loop drains that queue until it reaches the intent for WeatherBaseActivity, skipping any
        // other start on the way. When the queue runs out, opened is null and assertNotNull fails.
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (opened != null && !WeatherBaseActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(opened);

        // The recorded intent, extras included, builds the weather activity. Idling the main
        // looper runs work posted to the main thread before the screen's texts are collected.
        WeatherBaseActivity weather = Robolectric.buildActivity(WeatherBaseActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> areas = ScreenText.of(weather);
        assertTrue(areas.toString(), areas.contains("広島") && areas.contains("岡山") && areas.contains("徳島"));
        button(weather.getWindow().getDecorView(), "岡山").performClick();
        Fragment host = weather.getSupportFragmentManager().findFragmentById(R.id.weather_fragment_container);
        // The navigation happens after the click, so the test waits until two things hold: the
        // detail fragment is the host's primary navigation fragment, and the area list's container
        // is GONE.
        assertTrue(LaunchWalk.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof WeatherDetailFragment
                && weather.weatherBinding.getContainer().root.getVisibility() == View.GONE));
        WeatherDetailFragment detail = (WeatherDetailFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("岡山", detail.getArgs().getAreaName());
        // elnolio/weather's 岡山: today くもり 10° 40%, tomorrow 晴れ, then three more days
        WeatherDetailBinding b = detail.getBinding();
        // Every expected text below comes from the 岡山 item of the server's elnolio/weather data,
        // so editing that file changes what these assertions need.
        assertEquals("12/15(火)", b.getTodayWeatherDate().getText().toString());
        assertEquals("くもり", b.getTodayWeatherDescription().getText().toString());
        assertEquals("10", b.getTodayTemp().getText().toString());
        assertEquals("40%", b.getTodayWaveHeight().getText().toString());
        assertEquals("晴れ", b.getTomorrowWeatherDescription().getText().toString());
        LinearLayout later = b.getWeatherHorizontalLayout();
        // Only the days after today and tomorrow become children of this layout. The first
        // assertTrue argument prints every screen text when the last day's date text is not found.
        assertEquals(3, later.getChildCount());
        assertTrue(ScreenText.of(weather).toString(), ScreenText.of(weather).contains("12/18(金)"));
    }
}

/*
 * Chooses one of four runs by the screen system property and prints, after each step, the visible
 * texts ScreenText gathers. The launch-graph walk drives LaunchWalk through each fragment by
 * tapping views and waiting for the next destination, reporting through stop when one is not
 * reached. The main and named-screen runs first write the region preferences, then start an
 * activity and wait on polled conditions before printing. Both rules hold for every run: one
 * serves the screens' requests, the other backs the encrypted preferences.
 */
package jp.co.norladex.elnolio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import jp.co.norladex.elnolio.ui.launch.LaunchActivity;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.co.norladex.elnolio.ui.mypage.TermsOfUseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiStubRule;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command (mvn -q test -Dtest=StartApp): starts the app in Robolectric from
 * LaunchActivity, as the launcher would, and prints what the screen shows.
 * With -Dscreen=splash it opens the launch graph behind LaunchActivity's signing check instead
 * (LaunchGraphHost) against the local stand-in server and walks it as a first-time user does:
 * splash → terms (agree) → tutorial (each page) → region list and sheet (confirm) → MainActivity,
 * printing each screen's visible texts.
 * With -Dscreen=main it starts MainActivity behind the check (region 10 chosen) against the
 * stand-in server and prints home's texts: the travel tab, then the first prefecture tab (its
 * area's ticket, coupon and model course sections, AI planners and special projects).
 * With -Dscreen=<an activity's class under jp.co.norladex.elnolio, e.g. ui.weather.WeatherBaseActivity>
 * it starts that activity behind the check (region 10 chosen), with -Ddata=<uri> as its intent's
 * data (e.g. an app link for ui.AppLinkActivity), and prints its texts and what it started.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Starts the local server the screens call, and Picasso's provider through LibraryProviders,
     * for the length of the test.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    @Test
    public void start() {
        // Checked in order: the exact values splash and main, then any value containing a dot as a
        // class name under the app package; anything else, including no property, runs
        // LaunchActivity.
        if ("splash".equals(System.getProperty("screen"))) {
            walkFromSplash();
            return;
        }
        if ("main".equals(System.getProperty("screen"))) {
            startMain();
            return;
        }
        if (System.getProperty("screen", "").contains(".")) {
            startScreen(System.getProperty("screen"));
            return;
        }
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getClass().getSimpleName(), activity);
    }

    private static void walkFromSplash() {
        LaunchWalk walk = LaunchWalk.start();
        print("SplashFragment", walk.activity);
        // awaitDestination returns false when the terms destination is not reached; stop then
        // prints where the walk got to instead of throwing.
        if (!walk.awaitDestination(R.id.termsFragment)) {
            stop(walk);
            return;
        }
        print("TermsOfUseFragment", walk.activity);
        ((TermsOfUseFragment) walk.top()).scrollListener.onScrollChanged();
        walk.tap(R.id.terms_agree_check);
        walk.tap(R.id.terms_agree_button);
        if (!walk.awaitDestination(R.id.tutorialFragment)) {
            stop(walk);
            return;
        }
        ViewPager2 pager = walk.view().findViewById(R.id.center_view);
        // Visits every tutorial page without animation and idles after each so that page's views
        // are laid out before its texts are printed.
        for (int page = 0; page < pager.getAdapter().getItemCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            print("TutorialFragment, page " + (page + 1), walk.activity);
        }
        walk.tap(R.id.buy_ticket);
        if (!walk.awaitDestination(R.id.regionSelectionBottomSheetDialog)) {
            stop(walk);
            return;
        }
        print("RegionSelectionFragment + RegionSelectionBottomSheetDialog", walk.activity);
        walk.tap(R.id.btn_confirm);
        // The sheet's confirm leaves the launch host by starting an activity; only a start of
        // MainActivity lets the walk go on, and any other start, or none, is reported by stop.
        Intent next = walk.awaitStarted();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            stop(walk);
            return;
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Waits until MainActivity is not finishing and shows at least one text; a
            // RuntimeException thrown while building or waiting is printed rather than failing the
            // run.
            LaunchWalk.await(() -> false == main.isFinishing() && ScreenText.of(main).size() > 0);
            print("MainActivity", main);
        } catch (RuntimeException e) {
            System.out.println("== MainActivity did not start: " + e);
        }
    }

    /**
     * -Dscreen=main: MainActivity behind the check, after the region choice (the preferences the
     * region sheet's confirm stores, region 10), with the stand-in server: home on its travel tab
     * (elnolio/tabiwa_travel, elnolio/contents/0, the header's elnolio/regions/), then the first
     * prefecture tab (elnolio/contents/{prefectureId}: AreaInfoFragment with AreaTabFragment).
     */
    private static void startMain() {
        chooseRegion();
        MainActivity main = LaunchWalk.startMain();
        // the header's region list and the travel tab's banners come from the server
        LaunchWalk.await(() -> banners(main) != null || shadowOf(main).peekNextStartedActivity() != null);
        print("MainActivity (home, travel tab)", main);
        java.util.List<android.os.Parcelable> banners = banners(main);
        if (banners != null) {
            for (android.os.Parcelable banner : banners) {
                System.out.println("banner: " + banner);
            }
        }
        // When MainActivity started another screen, the run prints it and ends there without
        // trying the prefecture tab.
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started.getComponent());
            return;
        }
        try {
            // Only when tapText returns true does the run wait, and the wait needs both named
            // items, so a partial load of the tab keeps it waiting.
            if (LaunchWalk.tapText(main.getWindow().getDecorView(), "兵庫県")) {
                // elnolio/contents/28: the area's sections (tickets, coupons, model courses) and
                // the special projects
                LaunchWalk.await(() -> ScreenText.of(main).contains("姫路城と書写山めぐり")
                        && ScreenText.of(main).contains("城崎温泉 外湯めぐり券"));
                print("MainActivity (home, 兵庫県 tab)", main);
            }
        } catch (RuntimeException e) {
            System.out.println("== the prefecture tab failed: " + e);
        }
    }

    /** The campaigns of the travel tab's banner row (CampaignBannerFragment), once it is there. */
    private static java.util.List<android.os.Parcelable> banners(MainActivity main) {
        // Looks in the shown home fragment for the travel container's fragment, then among its
        // children for the banner fragment whose view exists, and returns its CAMPAIGN list; null
        // at any missing step, which the caller's wait treats as not loaded yet.
        androidx.fragment.app.Fragment home = LaunchWalk.shown(main);
        androidx.fragment.app.Fragment travel = home == null ? null
                : home.getChildFragmentManager().findFragmentById(R.id.fragment_tabiwa_travel_container);
        if (travel != null) {
            for (androidx.fragment.app.Fragment f : travel.getChildFragmentManager().getFragments()) {
                if (f instanceof app.campaign.CampaignBannerFragment && f.getView() != null) {
                    return f.requireArguments().getParcelableArrayList("CAMPAIGN");
                }
            }
        }
        return null;
    }

    /** The preferences the region sheet's confirm stores (region 10). */
    private static void chooseRegion() {
        LaunchWalk.chooseRegion("関西", true);
        // commit rather than apply, so the value is written before the next activity reads the
        // preferences.
        LaunchWalk.preferences().edit().putString("REGION_DESCRIPTION_SELECTED", "大阪・京都・兵庫・奈良・和歌山・滋賀").commit();
    }

    /** -Dscreen=<activity class>: that activity, started behind the check after the region choice. */
    private static void startScreen(String name) {
        chooseRegion();
        Class<? extends Activity> type;
        try {
            // The name is relative to the app package and must name an Activity subclass;
            // asSubclass throws ClassCastException otherwise, while a missing class becomes an
            // IllegalArgumentException naming it.
            type = Class.forName("jp.co.norladex.elnolio." + name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity jp.co.norladex.elnolio." + name, e);
        }
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        if (System.getProperty("data") != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(System.getProperty("data")));
        }
        if (System.getProperty("params") != null) { // the "params" extra, e.g. ScheduleInputActivity's {"target":"from"}
            intent.putExtra("params", System.getProperty("params"));
        }
        if (System.getProperty("user") != null) { // signed in as a user of the stand-in server (u100: its seeded token access-u100)
            // Writes the user id and an access token of the form access-<user> into the app's
            // plain preferences, so the screen starts signed in.
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("elnolioData", android.content.Context.MODE_PRIVATE).edit()
                    .putString("USER_ID", System.getProperty("user")).putString("ACCESS_TOKEN", "access-" + System.getProperty("user")).commit();
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // the screen's own requests to the stand-in server answer within a few seconds
        long settled = System.currentTimeMillis() + 3000;
        LaunchWalk.await(() -> System.currentTimeMillis() > settled);
        print(type.getSimpleName(), activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started);
        }
    }

    /** The walk went no further: what the screen shows and what it started instead. */
    private static void stop(LaunchWalk walk) {
        // Names both the nav destination's label and the top fragment's class, which differ when
        // navigation stalled between them.
        print("stopped at " + walk.nav.getCurrentDestination().getLabel() + " / "
                + walk.top().getClass().getSimpleName(), walk.activity);
        Intent started = shadowOf(walk.activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started.getComponent());
        }
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen);
        for (String text : ScreenText.of(activity)) {
            System.out.println(text);
        }
    }
}

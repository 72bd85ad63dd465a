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
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    @Test
    public void start() {
        if ("splash".equals(System.getProperty("screen"))) {
            walkFromSplash();
            return;
        }
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getClass().getSimpleName(), activity);
    }

    private static void walkFromSplash() {
        LaunchWalk walk = LaunchWalk.start();
        print("SplashFragment", walk.activity);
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
        Intent next = walk.awaitStarted();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            stop(walk);
            return;
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            LaunchWalk.await(() -> false == main.isFinishing() && ScreenText.of(main).size() > 0);
            print("MainActivity", main);
        } catch (RuntimeException e) {
            System.out.println("== MainActivity did not start: " + e);
        }
    }

    /** The walk went no further: what the screen shows and what it started instead. */
    private static void stop(LaunchWalk walk) {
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

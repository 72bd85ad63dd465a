package jp.co.norladex.elnolio;

import android.os.Looper;

import jp.co.norladex.elnolio.ui.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command (mvn -q test -Dtest=StartApp): starts the app in Robolectric from
 * LaunchActivity, as the launcher would, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : ScreenText.of(activity)) {
            System.out.println(text);
        }
    }
}

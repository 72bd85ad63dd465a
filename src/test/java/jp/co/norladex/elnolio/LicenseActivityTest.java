/*
 * Builds LicenseActivity with the title extra the drawer passes, then polls its visible texts
 * until the library list has loaded, and checks both the action bar title and that a known library
 * and its licence appear.
 */
package jp.co.norladex.elnolio;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The licence screen (aboutlibraries' LibsActivity) with the app's res/raw/aboutlibraries.json. */
@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {

    /** Started as the drawer's ライセンス情報 starts it: its title, and the libraries with their licences. */
    @Test
    public void listsTheAppsLibraries() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicenseActivity.class)
                .putExtra("ABOUT_LIBRARIES_TITLE", RuntimeEnvironment.getApplication().getString(R.string.detail_LICENSE));
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
        List<String> texts = ScreenText.of(activity);
        // The list fills in after setup, so the loop sleeps 100 ms and drains the main looper up
        // to 50 times (about 5 s), stopping as soon as the core library's row is seen; the
        // assertions then report the texts gathered last.
        for (int i = 0; i < 50 && !texts.contains("AboutLibraries Core Library"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            texts = ScreenText.of(activity);
        }
        assertEquals("ライセンス情報", activity.getSupportActionBar().getTitle().toString());
        assertTrue(texts.toString(), texts.contains("AboutLibraries Core Library") && texts.contains("Apache License 2.0"));
    }
}

/*
 * Follows an https app link end to end: the package manager resolves it to AppLinkActivity, that
 * activity forwards the same data to MainActivity and finishes, and MainActivity, built from the
 * forwarded intent, lands on its web view destination with the link as url. Preferences for a
 * completed tutorial and a chosen region are written first, and the key store rule registers the
 * AndroidKeyStore provider.
 */
package jp.co.norladex.elnolio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.navigation.NavBackStackEntry;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.TestKeyStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLinkActivityTest {

    @Rule
    public final TestKeyStore keyStore = new TestKeyStore();

    /**
     * An https link under app_link_base + app_link_web_path opens AppLinkActivity, which hands its
     * data to MainActivity and closes; MainActivity shows the page in its web view destination.
     */
    @Test
    public void webLinkIsForwardedToMainActivityWebView() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the flags synchronously, before either activity is built and reads them.
        app.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_TUTORIAL_COMPLETE", true)
                .putString("REGION_ID_SELECTED", "10")
                .commit();
        // The path and query after the web path must pass through unchanged, as the later equality
        // checks on the data and the url argument require.
        String link = app.getString(R.string.app_link_base) + app.getString(R.string.app_link_web_path) + "plan?id=5";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolves against the merged manifest Robolectric loads, so this checks the intent filter
        // as well as the activity.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull(handler);
        assertEquals(AppLinkActivity.class.getName(), handler.activityInfo.name);

        AppLinkActivity appLink = Robolectric.buildActivity(AppLinkActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent forwarded = shadowOf(appLink).getNextStartedActivity();
        assertNotNull(forwarded);
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(Uri.parse(link), forwarded.getData());
        assertTrue(appLink.isFinishing());

        // Building MainActivity from the forwarded intent plays the start the platform would make.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, forwarded).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavBackStackEntry entry = main.navController.getCurrentBackStackEntry();
        assertEquals(R.id.navigation_webview, entry.getDestination().getId());
        assertEquals(link, entry.getArguments().getString("url"));
    }
}

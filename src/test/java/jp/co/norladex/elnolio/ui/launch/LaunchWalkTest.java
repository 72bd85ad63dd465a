/*
 * Runs the launch graph end to end with ApiStubRule serving its requests, and checks where the
 * splash leads from the stored preferences, the versions answer and failed requests. Some tests
 * change the served files between LaunchWalk.start calls, so each new walk sees the new answer.
 * Preferences written by earlier walks in the same test carry over to later ones. setVersion
 * writes the versions JSON the splash reads, and its app_version and force_update choose between
 * the forced and optional update dialogs.
 */
package jp.co.norladex.elnolio.ui.launch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.ui.error.NetworkErrorActivity;
import jp.co.norladex.elnolio.ui.mypage.TermsOfUseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch walk behind LaunchActivity's check, against the local stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class LaunchWalkTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is elnolioData, the same file LaunchWalk.preferences() opens.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);

    /** First start: splash sync → terms (agree) → tutorial → region list → sheet (confirm) → MainActivity. */
    @Test
    public void firstStartWalksFromSplashToMainActivity() {
        LaunchWalk walk = LaunchWalk.start();
        assertTrue(walk.awaitDestination(R.id.termsFragment));
        assertTrue(walk.texts().contains(app.getString(R.string.terms_agree)));
        // the consent box opens once the terms page was scrolled to its end
        ((TermsOfUseFragment) walk.top()).scrollListener.onScrollChanged();
        walk.tap(R.id.terms_agree_check);
        walk.tap(R.id.terms_agree_button);
        // Agreeing stores the served terms version, the same value setVersion writes as
        // terms_version.
        assertEquals("20240401", prefs.getString("TERMS_OF_USE_VERSION", null));

        assertTrue(walk.awaitDestination(R.id.tutorialFragment));
        // buy_ticket moves on from the tutorial to the region screen.
        walk.tap(R.id.buy_ticket);
        // the region screen loads elnolio/regions/ and opens the sheet with the list
        assertTrue(walk.awaitDestination(R.id.regionSelectionBottomSheetDialog));
        assertTrue(walk.texts().toString(), walk.texts().contains("関西エリア"));
        // The row is found by its text in the sheet's dialog window, which tapText searches before
        // the activity.
        assertTrue(walk.tapText("北陸エリア"));
        walk.tap(R.id.btn_confirm);

        Intent started = walk.awaitStarted();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.getBoolean("IS_TUTORIAL_COMPLETE", false));
        // Picking that row, not the first one listed, stores region 20 with its name and
        // description.
        assertEquals("20", prefs.getString("REGION_ID_SELECTED", null));
        assertEquals("北陸", prefs.getString("REGION_NAME_SELECTED", null));
        assertEquals("富山・石川・福井", prefs.getString("REGION_DESCRIPTION_SELECTED", null));
    }

    /** Forced update, optional update, changed terms, tutorial already done, a ticket-list link, an internal ticket link. */
    @Test
    public void splashDecidesFromVersionsAndStoredState() throws Exception {
        // A served app_version above the build's, with force_update true, gives the forced dialog,
        // which has no later button.
        setVersion("9.9.9", true);
        LaunchWalk walk = LaunchWalk.start();
        assertTrue(LaunchWalk.await(() -> walk.texts().contains(app.getString(R.string.dialog_app_force_update))));
        assertFalse(walk.texts().contains(app.getString(R.string.dialog_later_button)));
        assertTrue(walk.tapText(app.getString(R.string.dialog_update_button)));
        // The update button starts an intent aimed at the store app's package.
        assertEquals("com.android.vending", walk.awaitStarted().getPackage());

        setVersion("9.9.9", false);
        LaunchWalk optional = LaunchWalk.start();
        assertTrue(LaunchWalk.await(() -> optional.texts().contains(app.getString(R.string.dialog_app_update))));
        // Later closes the optional dialog, and the launch goes on to terms because no terms
        // version is stored yet.
        assertTrue(optional.tapText(app.getString(R.string.dialog_later_button)));
        assertTrue(optional.awaitDestination(R.id.termsFragment));

        setVersion("1.0.0", false);
        // A stored terms version older than the served one brings up the terms-changed dialog; OK
        // leads back to terms.
        prefs.edit().putString("TERMS_OF_USE_VERSION", "20230101").commit();
        LaunchWalk changed = LaunchWalk.start();
        assertTrue(LaunchWalk.await(() -> changed.texts().contains(app.getString(R.string.dialog_terms_updated))));
        assertTrue(changed.tapText(app.getString(R.string.dialog_ok)));
        assertTrue(changed.awaitDestination(R.id.termsFragment));

        // With the served terms version stored and the tutorial done, the splash starts
        // MainActivity without showing any screen.
        prefs.edit().putString("TERMS_OF_USE_VERSION", "20240401").putBoolean("IS_TUTORIAL_COMPLETE", true).commit();
        LaunchWalk done = LaunchWalk.start();
        Intent main = done.awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // a ticket-list link without region_id keeps the chosen region
        prefs.edit().putString("REGION_ID_SELECTED", "10").commit();
        // The link is the host's own intent; its type is passed on to MainActivity as
        // deeplink_type.
        Intent list = LaunchWalk.start(new Intent(Intent.ACTION_VIEW, Uri.parse("elnolio://ticketlist"))).awaitStarted();
        assertEquals("ticketlist", list.getStringExtra("deeplink_type"));
        assertEquals("10", prefs.getString("REGION_ID_SELECTED", null));

        // an app-internal ticket link skips the checks and opens the ticket in MainActivity
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("elnolio://ticket.details?ticket_id=77")).putExtra("source", "internal");
        // The internal source lets the ticket id through to MainActivity, and the host finishes
        // itself.
        LaunchWalk linked = LaunchWalk.start(link);
        Intent ticket = linked.awaitStarted();
        assertEquals("77", ticket.getStringExtra("ticket_id"));
        assertTrue(linked.activity.isFinishing());
    }

    /** A list the server lacks (9999), a null versions body, the versions file missing (HTTP 404: E_002 toast), no network (E_001). */
    @Test
    public void failedSyncStaysOnSplash() throws Exception {
        // Deleting one list file makes that list's request fail. The area list is still saved
        // while the departures list is not, so each list's flag is set only when its own list
        // arrives.
        Files.delete(api.file("sta.app.travel-portal.example/config/tabiwa_travel_nta_departures.json"));
        LaunchWalk noList = LaunchWalk.start();
        Intent failed = noList.awaitStarted();
        assertEquals(NetworkErrorActivity.class.getName(), failed.getComponent().getClassName());
        // The graph stays on the splash while the error activity is started over it.
        assertEquals(R.id.splashFragment, noList.destination());
        assertFalse(prefs.getBoolean("SAVE_LIST_DEPARTURE", false));
        assertTrue(prefs.getBoolean("SAVE_LIST_AREA", false));

        // a versions answer without a body (null) fails the sync the same way
        Files.writeString(api.file("sta.app.travel-portal.example/config/versions.json"), "null");
        // A JSON null body also ends in the network error activity.
        Intent noBody = LaunchWalk.start().awaitStarted();
        assertEquals(NetworkErrorActivity.class.getName(), noBody.getComponent().getClassName());

        // With versions.json gone the server answers 404; this case shows a toast and stays on the
        // splash.
        Files.delete(api.file("sta.app.travel-portal.example/config/versions.json"));
        LaunchWalk notFound = LaunchWalk.start();
        // await polls because the toast comes only after the request finishes off the main thread.
        assertTrue(LaunchWalk.await(() -> app.getString(R.string.api_network_error_toast).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.id.splashFragment, notFound.destination());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the error activity is started with mentFlgKey false.
        shadowOf(cm).setActiveNetworkInfo(null);
        LaunchWalk offline = LaunchWalk.start();
        Intent error = offline.awaitStarted();
        assertEquals(NetworkErrorActivity.class.getName(), error.getComponent().getClassName());
        // The default of true means the assertion fails if the extra is missing.
        assertFalse(error.getBooleanExtra("mentFlgKey", true));
    }

    /**
     * Overwrites the served versions file; client_id and terms_version stay fixed, so between
     * walks only the app version and the force flag change.
     */
    private void setVersion(String appVersion, boolean forceUpdate) throws Exception {
        String json = "{\"android\": {\"app_version\": \"" + appVersion + "\", \"client_id\": \"stub-client-android\", "
                + "\"force_update\": " + forceUpdate + ", \"terms_version\": \"20240401\"}}";
        Files.write(api.file("sta.app.travel-portal.example/config/versions.json"), json.getBytes(StandardCharsets.UTF_8));
    }
}

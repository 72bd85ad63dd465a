/*
 * Exercises MainActivity's home screen with region 10 stored in elnolioData before each test and
 * content served from files under ApiStubRule. Some tests rewrite those files on disk before the
 * activity starts. The helpers start MainActivity with an emptied started-activity queue, reach
 * HomeFragment through the nav host's primary navigation fragment, and find the travel tab's
 * banner RecyclerView. Content loads off the main thread, so each test polls with LaunchWalk.await
 * until the expected views or stored values appear. It then taps views and reads either the next
 * started intent or the NavController's current destination and arguments.
 */
package jp.co.norladex.elnolio.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import app.campaign.CampaignBannerFragment;
import app.campaign.PrefectureItem;
import app.web.bridge.FailureState;
import app.web.bridge.ViewState;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.domain.repository.entity.Region;
import jp.co.norladex.elnolio.ui.home.kansai.KansaiMaaSApplicationOpenActivity;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.co.norladex.elnolio.ui.web.TransitionFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's home (behind LaunchActivity's check, region 10 chosen) with data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    /**
     * Tests use the app's own elnolioData file directly, both to seed state before start() and to
     * check what screens stored.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("elnolioData", Context.MODE_PRIVATE);

    /**
     * commit() writes synchronously, so the region and tutorial flag are stored before any test
     * starts MainActivity.
     */
    @Before
    public void regionChosen() {
        // what the region sheet's confirm stores (see LaunchWalkTest)
        prefs.edit().putBoolean("IS_TUTORIAL_COMPLETE", true).putString("REGION_ID_SELECTED", "10")
                .putString("REGION_NAME_SELECTED", "関西").commit();
    }

    private static MainActivity start() {
        // Empties the application's started-activity queue, so a later getNextStartedActivity sees
        // only intents fired after this start and not leftovers from setup or an earlier start in
        // the same test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static HomeFragment home(MainActivity activity) {
        // HomeFragment sits two levels down: the nav host fragment, then its child manager's
        // primary navigation fragment; the cast fails if the current destination is not home.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The travel tab's banner row (elnolio/tabiwa_travel's middle_banners), once it is shown. */
    private static RecyclerView bannerRow(MainActivity activity) {
        // The travel tab is hosted in HomeFragment's own child manager, and the banner fragment in
        // the travel tab's child manager.
        Fragment travel = home(activity).getChildFragmentManager().findFragmentById(R.id.fragment_tabiwa_travel_container);
        for (Fragment f : travel.getChildFragmentManager().getFragments()) {
            if (f instanceof CampaignBannerFragment && f.getView() != null) {
                // Takes the second child (index 1) of the banner fragment's root as the row, and
                // returns null until the row has laid out at least one item, which is what the
                // await calls treat as "banners shown".
                RecyclerView row = (RecyclerView) ((android.view.ViewGroup) f.getView()).getChildAt(1);
                return row.getChildCount() > 0 ? row : null;
            }
        }
        // Also null while the banner fragment has no view yet, so callers keep polling.
        return null;
    }

    /** Home opens on the travel tab with the region's prefecture tabs and the server's banners; a banner opens its link, the bottom button without a link nothing. */
    @Test
    public void homeShowsTabsAndServerBanner() throws Exception {
        // Path to the JSON file the server returns for elnolio/tabiwa_travel; editing it changes
        // what the app receives in this test.
        Path travel = api.file("app.travel-portal.example/elnolio/tabiwa_travel.json");
        // Removes the first "nta_link" key, its value up to the next comma and that comma, e.g.
        // {"nta_link": "u", "title": "t"} becomes { "title": "t"}, so the travel data arrives
        // without that link.
        Files.writeString(travel, Files.readString(travel).replaceFirst("\"nta_link\"[^,]*,", ""));
        MainActivity activity = start();
        assertTrue(LaunchWalk.await(() -> bannerRow(activity) != null));
        List<String> texts = ScreenText.of(activity);
        // The whole screen text is the failure message, so a missing tab shows what was on screen
        // instead.
        assertTrue(texts.toString(), texts.contains("トラベル") && texts.contains("兵庫県") && texts.contains("高知県"));
        // header: the region list from elnolio/regions/
        assertTrue(texts.toString(), texts.contains("関西"));
        RecyclerView row = bannerRow(activity);
        // The served middle_banners give two items; the adapter count is checked, not just the
        // laid-out children.
        assertEquals(2, row.getAdapter().getItemCount());
        // Clicks the first laid-out child, which is the campaign banner whose link must reach the
        // external ACTION_VIEW intent.
        row.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://app.example/contents/campaign_hokuriku.html", opened.getDataString());
        // without the server's nta_link the travel tab's bottom button opens nothing
        activity.findViewById(R.id.recommend_button).performClick();
        // With nta_link removed the click starts no activity at all, so the queue stays empty.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** Picking another region in the header stores REGION_* and reloads home's tabs for it. */
    @Test
    public void headerRegionSwitchReloadsHome() {
        MainActivity activity = start();
        // dropdownBinding.topView is the header's region selector; the cast assumes it is a
        // Spinner.
        Spinner spinner = (Spinner) activity.dropdownBinding.topView;
        assertTrue(LaunchWalk.await(() -> spinner.getAdapter() != null && bannerRow(activity) != null));
        // Region 20's position is looked up by id rather than assumed, because positions follow
        // the served region list; -1 remains only if the list has no region 20.
        int hokuriku = -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if ("20".equals(((Region) spinner.getAdapter().getItem(i)).getId())) {
                hokuriku = i;
            }
        }
        spinner.setSelection(hokuriku);
        // The selection is handled after data work on other threads, so wait until the stored id
        // changes before reading the other REGION_* values.
        assertTrue(LaunchWalk.await(() -> "20".equals(prefs.getString("REGION_ID_SELECTED", null))));
        assertEquals("北陸", prefs.getString("REGION_NAME_SELECTED", null));
        assertEquals("富山・石川・福井", prefs.getString("REGION_DESCRIPTION_SELECTED", null));
        // 福井県 appearing shows the prefecture tabs were rebuilt for region 20.
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains("福井県")));
        List<String> texts = ScreenText.of(activity);
        // The absence of 兵庫県 shows the old region's tabs were replaced, not appended to.
        assertTrue(texts.toString(), texts.contains("北陸") && texts.contains("糸魚川") && !texts.contains("兵庫県"));
        // After the reload the view model's selected tab is the travel tab.
        assertEquals(PrefectureItem.travel, home(activity).getHomeViewModel().selectedTab);
        assertFalse(texts.contains("関西"));
    }

    /**
     * Signed in as u100 (home prefecture 大阪府 in the server's elnolio/users.json), home pops up that
     * prefecture's recommendation (elnolio/recommendations) and stores when it was shown
     * (RECOMMEND_POP_LAST_SUCCESS_TIME_MAP); its card opens the page in the app; opened again within
     * 7 days, home does not show it.
     */
    @Test
    public void recommendPopShownOnceThenThrottled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a network with internet access (HomeFragment.updateLoginBar asks for it before the points)
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        // Builds capabilities carrying NET_CAPABILITY_INTERNET and attaches them to the active
        // network, so the login bar's internet check passes.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        // Plain prefs hold the user ids and access token; the refresh token goes into the
        // encrypted secret_shared_prefs_elnolio file, and together they present a signed-in user
        // u100.
        prefs.edit().putString("USER_ID", "u100").putString("WESTER_ID", "w100").putString("ACCESS_TOKEN", "access-u100").commit();
        EncryptedSharedPreferences.create("secret_shared_prefs_elnolio", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
                .edit().putString("REFRESH_TOKEN", "refresh-u100").commit();
        MainActivity first = start();
        // Waits until the recommendation's title for 大阪府 is on screen, which shows the pop-up was
        // shown.
        assertTrue(LaunchWalk.await(() -> ScreenText.of(first).contains("大阪城と中之島さんぽ")));
        // Only checks that the stored time map names the recommendation id "r1" as a quoted key,
        // not the time stored for it.
        assertTrue(prefs.getString("RECOMMEND_POP_LAST_SUCCESS_TIME_MAP", "").contains("\"r1\""));
        // the card opens its page in the app (R.id.web_fragment)
        first.findViewById(R.id.card_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card navigates inside the app to web_fragment, passing the page as the url argument,
        // instead of starting an external intent.
        assertEquals(R.id.web_fragment, first.navController.getCurrentDestination().getId());
        assertEquals("https://app.example/contents/rec_osaka.html",
                first.navController.getCurrentBackStackEntry().getArguments().getString("url"));

        // A second start in the same test keeps the stored time map, so it is opened well within
        // the 7-day window.
        MainActivity second = start();
        androidx.lifecycle.LiveData<ViewState> pop = home(second).getHomeViewModel().recommendPopEvent;
        // When throttled, recommendPopEvent ends as a ViewState whose owner is a FailureState
        // whose message names r1, instead of content being shown.
        assertTrue(LaunchWalk.await(() -> pop.getValue() != null && pop.getValue().owner instanceof FailureState));
        assertTrue(((FailureState) pop.getValue().owner).throwable.getMessage().contains("r1"));
        assertFalse(ScreenText.of(second).contains("大阪城と中之島さんぽ"));
    }

    /**
     * Region "0" in the header opens KansaiMaaSApplicationOpenActivity and keeps the stored
     * region; its page loads the KANSAI MaaS page, the app button goes to the store (the app is not
     * installed), the web button to the KANSAI MaaS site.
     */
    @Test
    public void regionZeroOpensKansaiMaaS() throws Exception {
        Path regions = api.file("app.travel-portal.example/elnolio/regions.json");
        // replaceFirst("\\[", ...) matches the first '[' in the file and inserts a region with id
        // "0" as the first array element, e.g. [{"id": "10"...} becomes [{"id": "0", ...},{"id":
        // "10"...}.
        Files.writeString(regions, Files.readString(regions).replaceFirst("\\[",
                "[{\"id\": \"0\", \"name\": \"KANSAI MaaS\", \"description\": \"関西\", \"order\": 5},"));
        MainActivity activity = start();
        Spinner spinner = (Spinner) activity.dropdownBinding.topView;
        assertTrue(LaunchWalk.await(() -> spinner.getAdapter() != null && bannerRow(activity) != null));
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if ("0".equals(((Region) spinner.getAdapter().getItem(i)).getId())) {
                spinner.setSelection(i);
            }
        }
        // The activity is started after the selection's handling finishes, so peek without
        // consuming until one is queued.
        assertTrue(LaunchWalk.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent kansai = shadowOf(activity).getNextStartedActivity();
        assertEquals(KansaiMaaSApplicationOpenActivity.class.getName(), kansai.getComponent().getClassName());
        // Choosing region 0 only opens the screen; the stored region stays 10.
        assertEquals("10", prefs.getString("REGION_ID_SELECTED", null));

        KansaiMaaSApplicationOpenActivity page = Robolectric.buildActivity(KansaiMaaSApplicationOpenActivity.class, kansai).setup().get();
        assertTrue(ScreenText.of(page).contains("KANSAI MaaS"));
        assertEquals("https://app.example/contents/kansai_maas.html",
                shadowOf((WebView) page.findViewById(R.id.kansai_web_view)).getLastLoadedUrl());
        page.findViewById(R.id.kansai_app_button).performClick();
        assertEquals("market://details?id=jp.kansaimaas.app", shadowOf(page).getNextStartedActivity().getDataString());
        page.findViewById(R.id.kansai_web_button).performClick();
        assertEquals("https://www.kansai-maas.jp/lp/", shadowOf(page).getNextStartedActivity().getDataString());
        page.findViewById(R.id.kansai_close_button).performClick();
        // The close button alone must finish the page.
        assertTrue(page.isFinishing());
    }

    /**
     * The 兵庫県 tab shows elnolio/contents/28 (AreaInfoFragment with AreaTabFragment): the area's
     * ticket, coupon and model course sections, the AI planners and the special projects; the model
     * courses' "more" link opens the area's course list, the transport tickets' one the ticket list page
     * with the area's filters, and the button under the areas the footer's reservation tab.
     */
    @Test
    public void prefectureTabShowsServerSectionsAndMoreLink() {
        MainActivity activity = start();
        assertTrue(LaunchWalk.await(() -> bannerRow(activity) != null));
        // tapText returns whether a view showing that text was found and tapped.
        assertTrue(LaunchWalk.tapText(activity.getWindow().getDecorView(), "兵庫県"));
        // Waits for both a coupon ticket and a model course from contents/28, because the sections
        // fill in separately.
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains("城崎温泉 外湯めぐり券")
                && ScreenText.of(activity).contains("姫路城と書写山めぐり")));
        List<String> texts = ScreenText.of(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("兵庫県のエリア", "神戸・姫路エリア", "交通チケット",
                "姫路・書写山ロープウェイ往復きっぷ", "1,800円", "クーポン", "姫路おでん 一品サービス", "モデルコース",
                "AI旅行プランナー", "兵庫の冬旅", "七つの外湯を巡る一日券")));
        // the model course section's "more" link (the section after its label)
        ViewGroup models = (ViewGroup) findText(activity.getWindow().getDecorView(), "モデルコース").getParent();
        // The "more" link is found inside the label's parent, since every section has a view with
        // the same SectionMore id and only the shared parent tells them apart.
        models.findViewById(R.id.SectionMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_models_area_list, activity.navController.getCurrentDestination().getId());
        // back on the tab, the transport tickets' "more" link opens the ticket list with the area's filters
        activity.navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        // The section views are created again after the pop, so wait until the transport label is
        // back.
        assertTrue(LaunchWalk.await(() -> findText(activity.getWindow().getDecorView(), "交通チケット") != null));
        ((ViewGroup) findText(activity.getWindow().getDecorView(), "交通チケット").getParent())
                .findViewById(R.id.SectionMore).performClick();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // Polls until the nav host's primary fragment is a TransitionFragment whose webView exists
        // and has loaded a URL, because each of these appears at a different moment.
        assertTrue(LaunchWalk.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof TransitionFragment
                && ((TransitionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).webView != null
                && shadowOf(((TransitionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).webView).getLastLoadedUrl() != null));
        Uri list = Uri.parse(shadowOf(((TransitionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).webView).getLastLoadedUrl());
        // The three filters are compared as one list, so a failure shows all of them at once
        // together with the full URL as the message.
        assertEquals(list.toString(), List.of("transportation", "28", "神戸・姫路"), List.of(list.getQueryParameter("category_id"),
                list.getQueryParameter("prefecture_id"), list.getQueryParameter("area_id")));
        // back on the tab, the button under the areas opens the footer's reservation tab
        activity.navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap is retried inside await until the button under the areas is on screen and
        // tapped.
        assertTrue(LaunchWalk.await(() -> LaunchWalk.tapText(activity.getWindow().getDecorView(), "このエリアの交通・宿を予約")));
        assertEquals(R.id.reservationFragment, activity.navController.getCurrentDestination().getId());
        // The footer's selected item follows the navigation to the reservation tab.
        assertEquals(R.id.reservationFragment, activity.footerNavView.getSelectedItemId());
        assertFalse(activity.isHomeScreen); // opened from the area tab: a sub-screen with a back arrow
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string exactly; returns null when none does.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package jp.co.norladex.elnolio.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.campaign.CampaignBannerFragment;
import app.campaign.PrefectureItem;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ScreenText;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.domain.repository.entity.Region;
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

/** MainActivity's home (behind LaunchActivity's check, region 10 chosen) with data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("elnolioData", Context.MODE_PRIVATE);

    @Before
    public void regionChosen() {
        // what the region sheet's confirm stores (see LaunchWalkTest)
        prefs.edit().putBoolean("IS_TUTORIAL_COMPLETE", true).putString("REGION_ID_SELECTED", "10")
                .putString("REGION_NAME_SELECTED", "関西").commit();
    }

    private static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static HomeFragment home(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The travel tab's banner row (elnolio/tabiwa_travel's middle_banners), once it is shown. */
    private static RecyclerView bannerRow(MainActivity activity) {
        Fragment travel = home(activity).getChildFragmentManager().findFragmentById(R.id.fragment_tabiwa_travel_container);
        for (Fragment f : travel.getChildFragmentManager().getFragments()) {
            if (f instanceof CampaignBannerFragment && f.getView() != null) {
                RecyclerView row = (RecyclerView) ((android.view.ViewGroup) f.getView()).getChildAt(1);
                return row.getChildCount() > 0 ? row : null;
            }
        }
        return null;
    }

    /** Home opens on the travel tab with the region's prefecture tabs and the server's banners; a banner opens its link. */
    @Test
    public void homeShowsTabsAndServerBanner() {
        MainActivity activity = start();
        assertTrue(LaunchWalk.await(() -> bannerRow(activity) != null));
        List<String> texts = ScreenText.of(activity);
        assertTrue(texts.toString(), texts.contains("トラベル") && texts.contains("兵庫県") && texts.contains("高知県"));
        // header: the region list from elnolio/regions/
        assertTrue(texts.toString(), texts.contains("関西"));
        RecyclerView row = bannerRow(activity);
        assertEquals(2, row.getAdapter().getItemCount());
        row.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://app.example/contents/campaign_hokuriku.html", opened.getDataString());
    }

    /** J3: picking another region in the header stores REGION_* and reloads home's tabs for it. */
    @Test
    public void headerRegionSwitchReloadsHome() {
        MainActivity activity = start();
        Spinner spinner = (Spinner) activity.dropdownBinding.topView;
        assertTrue(LaunchWalk.await(() -> spinner.getAdapter() != null && bannerRow(activity) != null));
        int hokuriku = -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if ("20".equals(((Region) spinner.getAdapter().getItem(i)).getId())) {
                hokuriku = i;
            }
        }
        spinner.setSelection(hokuriku);
        assertTrue(LaunchWalk.await(() -> "20".equals(prefs.getString("REGION_ID_SELECTED", null))));
        assertEquals("北陸", prefs.getString("REGION_NAME_SELECTED", null));
        assertEquals("富山・石川・福井", prefs.getString("REGION_DESCRIPTION_SELECTED", null));
        assertTrue(LaunchWalk.await(() -> ScreenText.of(activity).contains("福井県")));
        List<String> texts = ScreenText.of(activity);
        assertTrue(texts.toString(), texts.contains("北陸") && texts.contains("糸魚川") && !texts.contains("兵庫県"));
        assertEquals(PrefectureItem.travel, home(activity).getHomeViewModel().selectedTab);
        assertFalse(texts.contains("関西"));
    }
}

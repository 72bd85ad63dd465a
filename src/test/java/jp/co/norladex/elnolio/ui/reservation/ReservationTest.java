/*
 * Drives the app from the region choice to the footer's reservation tab under Robolectric, using
 * the stubbed API rule and the test key store, and checks which services each list shows. The
 * listed helper reads the shown fragment's reservation_list adapter and maps each ReservationItem
 * to its type. Every assertion therefore compares a whole ordered list, polled through
 * LaunchWalk.await until the asynchronous fill settles. The single test walks one path in order:
 * the top list, the taxi screen and back, the hotel list, a header region switch, then the transit
 * list. Each step relies on the navigation state the previous step left.
 */
package jp.co.norladex.elnolio.ui.reservation;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.reservation.share.ReservationItem;
import app.web.bridge.RegionInfo;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.TestKeyStore;
import jp.co.norladex.elnolio.domain.repository.entity.Region;
import jp.co.norladex.elnolio.ui.launch.LaunchWalk;
import jp.quavalor.popinfo.sdk.event.PopinfoEventTracker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiStubRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static jp.co.norladex.elnolio.ui.launch.LaunchWalk.shown;
import static org.robolectric.Shadows.shadowOf;

import static app.web.bridge.RegionInfo.*;

/** The footer's reservation screen and its lists per region (ShareListObserver), with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    @Rule
    public ApiStubRule api = new ApiStubRule();

    @Rule
    public TestKeyStore keyStore = new TestKeyStore();

    /** The services the shown screen lists, once its list is filled. */
    private static List<RegionInfo> listed(MainActivity activity) {
        // The helper returns an empty list instead of failing while no fragment, view, list or
        // adapter exists yet, so await can keep polling. For example, before the adapter is set
        // the result is [], and [].equals(top) is false.
        List<RegionInfo> types = new ArrayList<>();
        Fragment f = shown(activity);
        ListView list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.reservation_list);
        ListAdapter adapter = list == null ? null : list.getAdapter();
        // The null check on the adapter sits in the loop condition, so a missing adapter ends the
        // loop with nothing added.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Every adapter item is cast to ReservationItem, so an item of another type would
            // throw ClassCastException here.
            types.add(((ReservationItem) adapter.getItem(i)).type);
        }
        return types;
    }

    @Test
    public void listsFollowTheRegion() {
        LaunchWalk.chooseRegion("関西");
        MainActivity activity = LaunchWalk.startMain();
        Spinner regions = (Spinner) activity.dropdownBinding.topView;
        // The region spinner is filled asynchronously. The region switch further down iterates its
        // adapter, so the test waits for it before opening the tab.
        assertTrue(LaunchWalk.await(() -> regions.getAdapter() != null));
        activity.footerNavView.setSelectedItemId(R.id.reservationFragment);

        // region 10: the top list with the taxi under the NTA campaign (elnolio/nta_campaign), then the hotels of 関西
        List<RegionInfo> top = Arrays.asList(tabiwa, E5489, SmartEx, Transit, TourismActivity, Gourmet, Hotel, Taxi, WesterMall);
        // The failure message is the list as last read, so a wait that times out reports what was
        // actually on screen.
        assertTrue(listed(activity).toString(), LaunchWalk.await(() -> listed(activity).equals(top)));
        assertTrue(LaunchWalk.await(() -> shown(activity).getView().findViewById(R.id.reservation_nta_campaign).getVisibility() == View.VISIBLE));
        assertEquals("予約", activity.getMainBinding().titleText.getText().toString());
        // the taxi screen: region 10's GO button orders a taxi in the GO app (ActionClickListener 0)
        ((ListView) shown(activity).getView().findViewById(R.id.reservation_list)).performItemClick(null, top.indexOf(Taxi), top.indexOf(Taxi));
        assertTrue(LaunchWalk.await(() -> shown(activity) instanceof ReservationTaxiFragment));
        assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.taxi_unavailable_text).getVisibility());
        assertTrue(shown(activity).getView().findViewById(R.id.taxi_go_button).performClick());
        // The go button starts an activity, and the shadow hands back that next started intent,
        // whose data string is the order link.
        assertEquals("mot-go://order?client_id=YOUR_CLIENT_ID", shadowOf(activity).getNextStartedActivity().getDataString());
        // The click must also record a tracker event that is tagged with the chosen region's name.
        assertTrue(PopinfoEventTracker.tracked.toString(), PopinfoEventTracker.tracked.contains("reservation.taxi.motgo regions=関西"));
        // Popping the back stack returns to the reservation list, which is filled again, so the
        // wait is repeated before the hotel click.
        activity.navController.popBackStack();
        assertTrue(listed(activity).toString(), LaunchWalk.await(() -> listed(activity).equals(top)));
        ListView list = shown(activity).getView().findViewById(R.id.reservation_list);
        list.performItemClick(null, top.indexOf(Hotel), top.indexOf(Hotel));
        List<RegionInfo> hotels10 = Arrays.asList(HotelJapanTour, HotelGokayama, HotelGhiroshima, HotelVischioAmagasaki, HotelViainn);
        // The hotel screen uses the same reservation_list id, so listed now reads the hotel
        // entries for region 10.
        assertTrue(listed(activity).toString(), LaunchWalk.await(() -> listed(activity).equals(hotels10)));
        assertTrue(shown(activity) instanceof ReservationHotelFragment);

        // the header's switch to 九州 (40) rebuilds the shown list: 日本旅行 gives way to tabiwa
        for (int i = 0; i < regions.getAdapter().getCount(); i++) {
            // Every entry whose Region id is "40" is selected in turn. If none matches, the
            // selection stays unchanged and the wait below fails.
            if ("40".equals(((Region) regions.getAdapter().getItem(i)).getId())) {
                regions.setSelection(i);
            }
        }
        // The hotel fragment stays on screen while its list is rebuilt for the newly selected
        // region.
        assertTrue(listed(activity).toString(), LaunchWalk.await(() -> listed(activity).equals(Arrays.asList(tabiwa, HotelViainn))));

        // region 40's transit list: no digital free pass, no 広島電鉄
        activity.navController.navigate(R.id.reservationTransitFragment);
        // The transit destination also uses reservation_list, so the same helper reads it after
        // the direct navigate call.
        List<RegionInfo> transit40 = Arrays.asList(E5489, SmartEx, CarRentalShare, BikeRentalShare);
        assertTrue(listed(activity).toString(), LaunchWalk.await(() -> listed(activity).equals(transit40)));
        // This confirms the controller is still on the transit destination after its list loaded.
        assertEquals(R.id.reservationTransitFragment, activity.navController.getCurrentDestination().getId());
    }
}

/*
 * Fills a list view with reservation entries each time its observer callback fires, and a variant
 * code fixed at construction picks which entry set to build. Each call clears the shared items
 * list and adds that screen's entries, filtered by the region id stored in shared preferences. It
 * then binds a new ReservationAdapter over the list to the list view. The fragment given to the
 * constructor must be of the type its variant expects, because each branch casts it. The variant-2
 * branch also starts a load on the reservation view model before it builds its list.
 */
package app.reservation.share;

import api.request.ApiCallCoroutine;

import app.web.bridge.PrefKey;
import app.web.bridge.RegionInfo;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.w_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.T_2;

import kotlin.collections.CollectionsKt;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ui.reservation.ReservationBikeRentalShareFragment;
import jp.co.norladex.elnolio.ui.reservation.ReservationCarRentalShareFragment;
import jp.co.norladex.elnolio.ui.reservation.ReservationFragment;
import jp.co.norladex.elnolio.ui.reservation.ReservationHotelFragment;
import jp.co.norladex.elnolio.ui.reservation.ReservationTransitFragment;

public final class ShareListObserver implements F_2 {
    /**
     * 0 casts the fragment to ReservationBikeRentalShareFragment, 1 to
     * ReservationCarRentalShareFragment, 2 to ReservationFragment, 3 to ReservationHotelFragment,
     * and any other value to ReservationTransitFragment; it must match the fragment passed in.
     */
    public final int variant;
    /**
     * The caller supplies this list. Every callback clears and refills it and hands it to the new
     * adapter, so the caller's list always holds the entries last shown.
     */
    public final ArrayList items;
    public final w_2 fragment;
    public final ListView listView;

    public ShareListObserver(ArrayList items, w_2 fragment, ListView listView, int variant) {
        this.variant = variant;
        this.items = items;
        this.fragment = fragment;
        this.listView = listView;
    }

    /**
     * Shortcut for the general reservation screen: it always sets variant 2, so the callback casts
     * the fragment back to ReservationFragment.
     */
    public ShareListObserver(ReservationFragment reservationFragment, ArrayList items, ListView listView) {
        this.variant = 2;
        this.fragment = reservationFragment;
        this.items = items;
        this.listView = listView;
    }

    /**
     * The observed value is ignored. Each notification rebuilds the list from the stored region
     * and fixed data, so repeated calls give the same list while the stored region stays the same.
     */
    @Override
    public final void b(Object obj) {
        w_2 fragment = this.fragment;
        int variant = this.variant;
        ArrayList arrayList = this.items;
        ListView listView = this.listView;
        // variant selects the reservation screen; the selected region id ("10" when unset) picks the entries
        switch (variant) {
            case 0: {
                fragment = (ReservationBikeRentalShareFragment) fragment;
                // Clearing first keeps entries from piling up when the observer fires more than
                // once.
                arrayList.clear();
                Context context = fragment.h0().getApplicationContext();
                PrefKey prefKey = PrefKey.REGION_ID_SELECTED;
                // Mode 0 is the private mode. A missing key gives the empty-string default, and
                // the next check turns that into "10".
                String region = context.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                if (region == null || region.length() == 0) {
                    region = "10";
                }
                // The preference is read again before each of the three region checks, so while
                // the value stays fixed at most one block adds entries. "30" gives one entry, "20"
                // six and "10" five; any other id leaves the list empty, but the adapter is still
                // set.
                if (region.equals("30")) {
                    arrayList.add(new ReservationItem(RegionInfo.EkirinKun, Integer.valueOf(R.drawable.icon_bt_bike), "https://www.ekiren.com/ekirinkun"));
                }
                Context context2 = fragment.h0().getApplicationContext();
                PrefKey prefKey2 = PrefKey.REGION_ID_SELECTED;
                String region2 = context2.getSharedPreferences("elnolioData", 0).getString(prefKey2.name(), "");
                if (region2 == null || region2.length() == 0) {
                    region2 = "10";
                }
                if (region2.equals("20")) {
                    arrayList.add(new ReservationItem(RegionInfo.CycloCity, Integer.valueOf(R.drawable.icon_bt_cyclo_city), "https://www.cyclocity.jp/ja/home"));
                    arrayList.add(new ReservationItem(RegionInfo.MachiNori, Integer.valueOf(R.drawable.icon_bt_machi_nori), "https://www.machi-nori.jp/"));
                    arrayList.add(new ReservationItem(RegionInfo.KomatsuShareCycle, Integer.valueOf(R.drawable.icon_bt_komatsu_share_cycle), "https://komatsu-share-cycle.com/"));
                    arrayList.add(new ReservationItem(RegionInfo.EkirinKun, Integer.valueOf(R.drawable.icon_bt_bike), "https://www.ekiren.com/ekirinkun"));
                    arrayList.add(new ReservationItem(RegionInfo.FukuChari, Integer.valueOf(R.drawable.icon_bt_fuku_chari), "https://fuku-chari.com/"));
                    arrayList.add(new ReservationItem(RegionInfo.TsurugaShareCycle, Integer.valueOf(R.drawable.icon_bt_tsuruga_share_cycle), "https://tsuruga-share-cycle.jp/"));
                }
                Context context3 = fragment.h0().getApplicationContext();
                PrefKey prefKey3 = PrefKey.REGION_ID_SELECTED;
                String region3 = context3.getSharedPreferences("elnolioData", 0).getString(prefKey3.name(), "");
                if (region3 == null || region3.length() == 0) {
                    region3 = "10";
                }
                if (region3.equals("10")) {
                    arrayList.add(new ReservationItem(RegionInfo.EkirinKun, Integer.valueOf(R.drawable.icon_bt_bike), "https://www.ekiren.com/ekirinkun"));
                    arrayList.add(new ReservationItem(RegionInfo.HiruzenCyclingService, Integer.valueOf(R.drawable.icon_bt_bike), "https://hiruzencyclingservice.jimdofree.com/"));
                    arrayList.add(new ReservationItem(RegionInfo.KibijiRentABicycle, Integer.valueOf(R.drawable.icon_bt_bike), "https://kibiji-rent-a-bicycle-araki.jimdosite.com/"));
                    arrayList.add(new ReservationItem(RegionInfo.DocomoCycle, Integer.valueOf(R.drawable.icon_bt_docomo_cycle), "https://docomo-cycle.jp/hiroshima/"));
                    arrayList.add(new ReservationItem(RegionInfo.ItsmoRentalCycling, Integer.valueOf(R.drawable.icon_bt_itsmo_rental_cycling), "https://itsmo-rental.com/rentalcycling/"));
                }
                // A new adapter is built on every call instead of notifying an existing one.
                ListAdapter listAdapter = new ReservationAdapter(fragment.h0(), arrayList);
                listView.setAdapter(listAdapter);
                break;
            }
            case 1: {
                fragment = (ReservationCarRentalShareFragment) fragment;
                arrayList.clear();
                // This screen's two entries do not depend on the stored region.
                arrayList.add(new ReservationItem(RegionInfo.ShareTimecar, Integer.valueOf(R.drawable.icon_bt_share_timecar), "https://share.timescar.jp/"));
                arrayList.add(new ReservationItem(RegionInfo.Ekiren, Integer.valueOf(R.drawable.icon_bt_ekiren), "https://www.ekiren.com/"));
                ListAdapter listAdapter = new ReservationAdapter(fragment.h0(), arrayList);
                listView.setAdapter(listAdapter);
                break;
            }
            case 2: {
                // Unlike the other branches, this one keeps the cast in a typed local so it can
                // reach the view model and display place fields.
                ReservationFragment reservationFragment = (ReservationFragment) fragment;
                ReservationViewModel viewModel = (ReservationViewModel) reservationFragment.ticketViewModel.getValue();
                String displayPlace = reservationFragment.displayPlace;
                // loads data for the current display place in the view model's scope
                CoroutineLauncher.launch(T_2.i(viewModel), null, 0, new ApiCallCoroutine(viewModel, displayPlace, null, 24), 3);
                // The launch returns without waiting, so the list below is built and shown before
                // that load finishes.
                arrayList.clear();
                arrayList.add(new ReservationItem(RegionInfo.tabiwa, Integer.valueOf(R.drawable.icon_bt_tabiwa_new), "https://www.nta.co.jp/jrodekakenet/?Parts=tbw&SITE_ID=YOUR_SITE_ID"));
                arrayList.add(new ReservationItem(RegionInfo.E5489, Integer.valueOf(R.drawable.icon_bt_app), "https://rail-booking.example/top"));
                arrayList.add(new ReservationItem(RegionInfo.SmartEx, Integer.valueOf(R.drawable.icon_bt_external), "not blank"));
                arrayList.add(new ReservationItem(RegionInfo.Transit, Integer.valueOf(R.drawable.icon_banner_transit), ""));
                arrayList.add(new ReservationItem(RegionInfo.TourismActivity, Integer.valueOf(R.drawable.icon_bt_tourism_activity), ""));
                arrayList.add(new ReservationItem(RegionInfo.Gourmet, Integer.valueOf(R.drawable.icon_bt_gourmet), ""));
                arrayList.add(new ReservationItem(RegionInfo.Hotel, Integer.valueOf(R.drawable.icon_bt_hotel), ""));
                Context context = reservationFragment.h0().getApplicationContext();
                PrefKey prefKey = PrefKey.REGION_ID_SELECTED;
                String saved = context.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                // Same fallback as in the other branches, written the other way round: "10" stays
                // unless a non-empty id was saved.
                String region = "10";
                if (saved != null && saved.length() != 0) {
                    region = saved;
                }
                // Worked example: with region "30" the list has the seven fixed entries plus the
                // last one, eight in all. Any other region, including the default, also gets the
                // taxi entry before the last one, for nine.
                if (!region.equals("30")) {
                    arrayList.add(new ReservationItem(RegionInfo.Taxi, Integer.valueOf(R.drawable.icon_bt_taxi), ""));
                }
                arrayList.add(new ReservationItem(RegionInfo.WesterMall, Integer.valueOf(R.drawable.icon_bt_wester_mall), "https://mall.example/"));
                ListAdapter listAdapter = new ReservationAdapter(reservationFragment.h0(), arrayList);
                listView.setAdapter(listAdapter);
                break;
            }
            case 3: {
                fragment = (ReservationHotelFragment) fragment;
                arrayList.clear();
                // This first entry is added for every region; the region branches below only
                // append after it.
                arrayList.add(new ReservationItem(RegionInfo.HotelJapanTour, Integer.valueOf(R.drawable.icon_bt_hotel_japan_tour), "https://www.nta.co.jp/jrodekakenet/tabiwa/?SITE_ID=YOUR_SITE_ID&utm_source=tabiwa&utm_medium=referral&utm_campaign=tabiwa_reserve_link"));
                Context context = fragment.h0().getApplicationContext();
                PrefKey prefKey = PrefKey.REGION_ID_SELECTED;
                String region = context.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                if (region == null || region.length() == 0) {
                    region = "10";
                }
                // Region "10" ends with five entries and "20" with three. Any id other than 10, 20
                // or 40 keeps only the first one.
                if (region.equals("10")) {
                    arrayList.add(new ReservationItem(RegionInfo.HotelGokayama, Integer.valueOf(R.drawable.icon_bt_hotel_gokayama), "https://granvia-oka.co.jp/"));
                    arrayList.add(new ReservationItem(RegionInfo.HotelGhiroshima, Integer.valueOf(R.drawable.icon_bt_hotel_ghiroshima), "https://hgh.co.jp/index.html"));
                    arrayList.add(new ReservationItem(RegionInfo.HotelVischioAmagasaki, Integer.valueOf(R.drawable.icon_bt_hotel_vischio_amagasaki), "https://www.hotelvischio-amagasaki.jp/"));
                    arrayList.add(new ReservationItem(RegionInfo.HotelViainn, Integer.valueOf(R.drawable.icon_bt_hotel_viainn), "https://www.viainn.com/smart/"));
                } else if (region.equals("20")) {
                    arrayList.add(new ReservationItem(RegionInfo.HotelVischio, Integer.valueOf(R.drawable.icon_bt_hotel_vischio_toyama), "https://www.hotelvischio-toyama.jp/"));
                    arrayList.add(new ReservationItem(RegionInfo.HotelViainn, Integer.valueOf(R.drawable.icon_bt_hotel_viainn), "https://www.viainn.com/smart/"));
                } else if (region.equals("40")) {
                    arrayList.add(new ReservationItem(RegionInfo.tabiwa, Integer.valueOf(R.drawable.icon_bt_tabiwa_new), "https://www.nta.co.jp/jrodekakenet/?Parts=tbw&SITE_ID=YOUR_SITE_ID"));
                    arrayList.add(new ReservationItem(RegionInfo.HotelViainn, Integer.valueOf(R.drawable.icon_bt_hotel_viainn), "https://www.viainn.com/smart/"));
                    // The removal runs after the two adds, so the HOTEL filter can drop the
                    // entries just added as well as the first one. The final count depends on what
                    // that filter matches.
                    CollectionsKt.removeAll(arrayList, ShareItemFilter.HOTEL);
                }
                ListAdapter listAdapter = new ReservationAdapter(fragment.h0(), arrayList);
                listView.setAdapter(listAdapter);
                break;
            }
            default: {
                // Every variant other than 0 to 3 ends up here, so an unexpected variant needs a
                // ReservationTransitFragment or the cast throws ClassCastException.
                fragment = (ReservationTransitFragment) fragment;
                arrayList.clear();
                arrayList.add(new ReservationItem(RegionInfo.E5489, Integer.valueOf(R.drawable.icon_bt_app), "https://rail-booking.example/top"));
                Context context = fragment.h0().getApplicationContext();
                PrefKey prefKey = PrefKey.REGION_ID_SELECTED;
                String region = context.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                if (region == null || region.length() == 0) {
                    region = "10";
                }
                // Only regions "10" and "40" get this second entry. The three entries after it are
                // added for every region.
                if (region.equals("10") || region.equals("40")) {
                    arrayList.add(new ReservationItem(RegionInfo.SmartEx, Integer.valueOf(R.drawable.icon_bt_external), "not blank"));
                }
                arrayList.add(new ReservationItem(RegionInfo.DigitalFreePass, Integer.valueOf(R.drawable.icon_bt_digital_free_pass), ""));
                arrayList.add(new ReservationItem(RegionInfo.CarRentalShare, Integer.valueOf(R.drawable.icon_bt_car), ""));
                arrayList.add(new ReservationItem(RegionInfo.BikeRentalShare, Integer.valueOf(R.drawable.icon_bt_bike), ""));
                Context context2 = fragment.h0().getApplicationContext();
                PrefKey prefKey2 = PrefKey.REGION_ID_SELECTED;
                // The region is read again instead of reused. It matches the earlier read unless
                // the preference changes in between.
                String region2 = context2.getSharedPreferences("elnolioData", 0).getString(prefKey2.name(), "");
                if (region2 == null || region2.length() == 0) {
                    region2 = "10";
                }
                // Worked example: with no saved region the id becomes "10", giving 1 + 1 + 3 + 1 =
                // 6 entries. Region "20" gives 4, and region "40" starts from 5 before the TRANSIT
                // filter removes whatever it matches.
                if (region2.equals("10")) {
                    arrayList.add(new ReservationItem(RegionInfo.HiroshimaTrain, Integer.valueOf(R.drawable.icon_bt_hiroshima_train), "https://www.mobiry.jp/"));
                } else if (region2.equals("40")) {
                    CollectionsKt.removeAll(arrayList, ShareItemFilter.TRANSIT);
                }
                ListAdapter listAdapter = new ReservationAdapter(fragment.h0(), arrayList);
                listView.setAdapter(listAdapter);
                break;
            }
        }
    }
}

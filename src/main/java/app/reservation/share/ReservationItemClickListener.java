/*
 * Handles taps on a list of reservation entries for five different screens, choosing a branch by
 * the type number fixed at construction. Each branch casts the held fragment to that screen's
 * class, takes the ReservationItem at the tapped position, and matches either the ordinal of its
 * type enum or, on the hotel screen, its url. A matched case usually sends a SendEvent analytics
 * call first, labelled with the region stored in the elnolioData preferences. It then opens the
 * url in an ACTION_VIEW intent, launches an installed app, or moves through the Navigation graph.
 * The bike, car and hotel screens open the url for every tap, even an unmatched one, while the
 * main and transit screens take no action for unmatched items.
 */
package app.reservation.share;

import app.web.bridge.PrefKey;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.reservation.ReservationBikeRentalShareFragment;
import jp.co.norladex.elnolio.ui.reservation.ReservationCarRentalShareFragment;
import jp.co.norladex.elnolio.ui.reservation.ReservationFragment;
import jp.co.norladex.elnolio.ui.reservation.ReservationHotelFragment;
import jp.co.norladex.elnolio.ui.reservation.ReservationTransitFragment;

import kotlin.Pair;

/**
 * One instance serves every row of its list, so per-tap input comes only from the position
 * argument; all three fields are final and set once.
 */
public final class ReservationItemClickListener implements AdapterView.OnItemClickListener {
    // Which reservation screen this listener serves: 0 bike, 1 car, 2 main, 3 hotel, otherwise transit.
    public final int type;
    /**
     * Raw list whose elements are cast to ReservationItem on each tap; an element of another class
     * throws ClassCastException, and a position outside the list throws IndexOutOfBoundsException
     * from get.
     */
    public final ArrayList items;
    /**
     * Must be an instance of the class that type selects (a ReservationBikeRentalShareFragment for
     * 0, a ReservationFragment for 2, and so on), or the cast at the top of the branch throws
     * ClassCastException.
     */
    public final Fragment fragment;

    /**
     * Arguments come in the order items, fragment, type; the other constructor takes the fragment
     * first and fixes type to 2.
     */
    public ReservationItemClickListener(ArrayList items, Fragment fragment, int type) {
        this.type = type;

        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Values 0 to 3 pick the bike, car, main and hotel branches; any other value, such as 4 or
        // -1, runs the transit branch.
        switch(this.type){
            case 0:
                Fragment bikeRentalTarget = this.fragment;
                ReservationBikeRentalShareFragment bikeFragment = (ReservationBikeRentalShareFragment) bikeRentalTarget;
                // The row is looked up by adapter position, so items must list entries in the same
                // order as the adapter's rows.
                ReservationItem reservationItem = (ReservationItem) this.items.get(position);
                String link = reservationItem.url;

                // Ordinals follow the declaration order of the item's type enum, so reordering or
                // inserting constants there changes which case runs; here ordinals 21 to 30 all
                // send the same bike-select event.
                switch(reservationItem.type.ordinal()) {
                    case 21:
                        SendEvent reservationRentalbikeSelect = SendEvent.reservationRentalbikeSelect;
                        // h0() is called twice: once for the Context handed to send, and once to
                        // reach the application context whose preferences are read.
                        Context context = bikeFragment.h0();
                        Context applicationContext = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                        // The preferences file elnolioData is opened in private mode, and the
                        // region is read under the enum constant's name(), so renaming
                        // REGION_NAME_SELECTED changes the key and stops finding values stored
                        // under the old name.
                        SharedPreferences preferences = applicationContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region = preferences.getString(prefKey.name(), "");
                        // getString returns the default "" when the key is absent, and the check
                        // also covers a stored empty string; in both cases the fixed せとうち literal
                        // is sent instead, so the event never carries an empty region. Only the
                        // rental events also receive the link as a third argument.
                        reservationRentalbikeSelect.send(context, region == null || region.length() == 0 ? "せとうち" : region, link);
                        break;
                    case 22:
                        SendEvent reservationRentalbikeSelect2 = SendEvent.reservationRentalbikeSelect;
                        Context context2 = bikeFragment.h0();
                        Context applicationContext2 = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey2 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences2 = applicationContext2.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region2 = preferences2.getString(prefKey2.name(), "");
                        reservationRentalbikeSelect2.send(context2,region2 == null || region2.length() == 0 ? "せとうち" : region2, link);
                        break;
                    // Apart from the ordinal this repeats the case above; each of ordinals 21 to
                    // 30 produces an identical event with identical arguments.
                    case 23:
                        SendEvent reservationRentalbikeSelect3 = SendEvent.reservationRentalbikeSelect;
                        Context context3 = bikeFragment.h0();
                        Context applicationContext3 = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey3 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences3 = applicationContext3.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region3 = preferences3.getString(prefKey3.name(), "");
                        reservationRentalbikeSelect3.send(context3, region3 == null || region3.length() == 0 ? "せとうち" : region3, link);
                        break;
                    case 24:
                        SendEvent reservationRentalbikeSelect4 = SendEvent.reservationRentalbikeSelect;
                        Context context4 = bikeFragment.h0();
                        Context applicationContext4 = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey4 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences4 = applicationContext4.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region4 = preferences4.getString(prefKey4.name(), "");
                        reservationRentalbikeSelect4.send(context4, region4 == null || region4.length() == 0 ? "せとうち" : region4, link);
                        break;
                    case 25:
                        SendEvent reservationRentalbikeSelect5 = SendEvent.reservationRentalbikeSelect;
                        Context context5 = bikeFragment.h0();
                        Context applicationContext5 = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey5 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences5 = applicationContext5.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region5 = preferences5.getString(prefKey5.name(), "");
                        reservationRentalbikeSelect5.send(context5, region5 == null || region5.length() == 0 ? "せとうち" : region5, link);
                        break;
                    case 26:
                        SendEvent reservationRentalbikeSelect6 = SendEvent.reservationRentalbikeSelect;
                        Context context6 = bikeFragment.h0();
                        Context applicationContext6 = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey6 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences6 = applicationContext6.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region6 = preferences6.getString(prefKey6.name(), "");
                        reservationRentalbikeSelect6.send(context6, region6 == null || region6.length() == 0 ? "せとうち" : region6, link);
                        break;
                    case 27:
                        SendEvent reservationRentalbikeSelect7 = SendEvent.reservationRentalbikeSelect;
                        Context context7 = bikeFragment.h0();
                        Context applicationContext7 = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey7 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences7 = applicationContext7.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region7 = preferences7.getString(prefKey7.name(), "");
                        reservationRentalbikeSelect7.send(context7, region7 == null || region7.length() == 0 ? "せとうち" : region7, link);
                        break;
                    case 28:
                        SendEvent reservationRentalbikeSelect8 = SendEvent.reservationRentalbikeSelect;
                        Context context8 = bikeFragment.h0();
                        Context applicationContext8 = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey8 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences8 = applicationContext8.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region8 = preferences8.getString(prefKey8.name(), "");
                        reservationRentalbikeSelect8.send(context8, region8 == null || region8.length() == 0 ? "せとうち" : region8, link);
                        break;
                    case 29:
                        SendEvent reservationRentalbikeSelect9 = SendEvent.reservationRentalbikeSelect;
                        Context context9 = bikeFragment.h0();
                        Context applicationContext9 = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey9 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences9 = applicationContext9.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region9 = preferences9.getString(prefKey9.name(), "");
                        reservationRentalbikeSelect9.send(context9, region9 == null || region9.length() == 0 ? "せとうち" : region9, link);
                        break;
                    // Ordinal 30 is the last one that logs; a bike item with any ordinal outside
                    // 21 to 30 is still opened below, with no event.
                    case 30:
                        SendEvent reservationRentalbikeSelect10 = SendEvent.reservationRentalbikeSelect;
                        Context context30 = bikeFragment.h0();
                        Context applicationContext30 = bikeFragment.h0().getApplicationContext();
                        PrefKey prefKey30 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences30 = applicationContext30.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region30 = preferences30.getString(prefKey30.name(), "");
                        reservationRentalbikeSelect10.send(context30, region30 == null || region30.length() == 0 ? "せとうち" : region30, link);
                        break;
                }

                // Runs after the switch for every bike item, logged or not. Uri.parse does not
                // validate the link, and if no app can view it, startActivity throws
                // ActivityNotFoundException, which nothing here catches.
                bikeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                break;
            case 1:
                Fragment carRentalTarget = this.fragment;
                // Throws ClassCastException if type 1 was paired with any other fragment class.
                ReservationCarRentalShareFragment carFragment = (ReservationCarRentalShareFragment) carRentalTarget;
                ReservationItem reservationItem2 = (ReservationItem) this.items.get(position);
                String link2 = reservationItem2.url;
                // Only ordinals 19 and 20 log the car-select event, and both send the same event,
                // region and link.
                switch(reservationItem2.type.ordinal()) {
                    case 19:
                        SendEvent reservationRentalcarSelect = SendEvent.reservationRentalcarSelect;
                        Context context10 = carFragment.h0();
                        Context applicationContext10 = carFragment.h0().getApplicationContext();
                        PrefKey prefKey10 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences10 = applicationContext10.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region10 = preferences10.getString(prefKey10.name(), "");
                        reservationRentalcarSelect.send(context10,region10 == null || region10.length() == 0 ? "せとうち" : region10, link2);
                        break;
                    case 20:
                        // Ordinal 20 repeats the ordinal 19 case exactly, including the fallback
                        // region.
                        SendEvent reservationRentalcarSelect2 = SendEvent.reservationRentalcarSelect;
                        Context context11 = carFragment.h0();
                        Context applicationContext11 = carFragment.h0().getApplicationContext();
                        PrefKey prefKey11 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences11 = applicationContext11.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region11 = preferences11.getString(prefKey11.name(), "");
                        reservationRentalcarSelect2.send(context11,region11 == null || region11.length() == 0 ? "せとうち" : region11, link2);
                        break;
                }
                // Every car item is opened here regardless of ordinal, after any event has been
                // sent.
                carFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link2)));
                break;
            case 2:
                Fragment reservationTarget = this.fragment;
                ReservationFragment mainFragment = (ReservationFragment)reservationTarget;
                // The NavController is looked up before the item is examined, so it is resolved
                // even for ordinals that only open a url or do nothing. findNavController throws
                // IllegalStateException when the fragment is not inside a navigation host.
                NavController navController = FragmentKt.findNavController(mainFragment);
                ReservationItem reservationItem3 = (ReservationItem) this.items.get(position);
                // Cases 0, 1 and 18 open the item url, 2 launches an app, 3, 6 and 7 navigate
                // inside the app, and 4 and 5 open a ticket list by category; any other ordinal
                // does nothing. The order of the case labels in the source has no effect on
                // matching.
                switch(reservationItem3.type.ordinal()) {
                    case 0:
                        SendEvent reservationTabiwaTravel = SendEvent.reservationTabiwaTravel;
                        Context context12 = mainFragment.h0();
                        Context applicationContext12 = mainFragment.h0().getApplicationContext();
                        PrefKey prefKey12 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences12 = applicationContext12.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region12 = preferences12.getString(prefKey12.name(), "");
                        // Events outside the rental screens take only the context and the region,
                        // without the url.
                        reservationTabiwaTravel.send(context12, region12 == null || region12.length() == 0 ? "せとうち" : region12);
                        Intent intent_TABIWA_TRAVEL = new Intent("android.intent.action.VIEW");
                        // Calling setData on a bare VIEW intent builds the same intent as the
                        // two-argument constructor used in the rental branches.
                        intent_TABIWA_TRAVEL.setData(Uri.parse(reservationItem3.url));
                        mainFragment.startActivity(intent_TABIWA_TRAVEL);
                        break;
                    case 1:
                        SendEvent reservationE5489 = SendEvent.reservationE5489;
                        Context context13 = mainFragment.h0();
                        Context applicationContext13 = mainFragment.h0().getApplicationContext();
                        PrefKey prefKey13 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences13 = applicationContext13.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region13 = preferences13.getString(prefKey13.name(), "");
                        reservationE5489.send(context13, region13 == null || region13.length() == 0 ? "せとうち" : region13);
                        Intent intent_REGION_E5489 = new Intent("android.intent.action.VIEW");
                        intent_REGION_E5489.setData(Uri.parse(reservationItem3.url));
                        mainFragment.startActivity(intent_REGION_E5489);
                        break;
                    case 18:
                        // Ordinal 18 is listed between 1 and 2, but it behaves like ordinals 0 and
                        // 1: log, then open the url.
                        SendEvent reservationWesterMall = SendEvent.reservationWesterMall;
                        Context context14 = mainFragment.h0();
                        Context applicationContext14 = mainFragment.h0().getApplicationContext();
                        PrefKey prefKey14 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences14 = applicationContext14.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region14 = preferences14.getString(prefKey14.name(), "");
                        reservationWesterMall.send(context14, region14 == null || region14.length() == 0 ? "せとうち" : region14);
                        Intent intent_REGION_WESTERMALL = new Intent("android.intent.action.VIEW");
                        intent_REGION_WESTERMALL.setData(Uri.parse(reservationItem3.url));
                        mainFragment.startActivity(intent_REGION_WESTERMALL);
                        break;
                    case 2:
                        SendEvent reservationEx = SendEvent.reservationEx;
                        Context context15 = mainFragment.h0();
                        Context applicationContext15 = mainFragment.h0().getApplicationContext();
                        PrefKey prefKey15 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences15 = applicationContext15.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region15 = preferences15.getString(prefKey15.name(), "");
                        reservationEx.send(context15, region15 == null || region15.length() == 0 ? "せとうち" : region15);
                        try {
                            // The launch intent comes from the package manager reached through
                            // f0(). The try also covers startActivity, so an exception thrown
                            // there leads to the store fallback as well.
                            Intent intentEX = mainFragment.f0().getPackageManager().getLaunchIntentForPackage("jp.co.jr_central.exreserve");
                            // Not installed: fall through to the store page.
                            Objects.requireNonNull(intentEX);
                            mainFragment.startActivity(intentEX);
                        }
                        catch (Exception e) {
                            Intent intentGooglePlayEX = new Intent("android.intent.action.VIEW");
                            // Arrays.copyOf with length 1 returns a one-element copy, and format
                            // puts that single element in place of %s, producing the store details
                            // address for that package id.
                            intentGooglePlayEX.setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{"jp.co.jr_central.exreserve"}, 1))));
                            // setPackage limits resolution to the Play Store app. This code is
                            // outside the try, so a failure here propagates out of onItemClick.
                            intentGooglePlayEX.setPackage("com.android.vending");
                            mainFragment.startActivity(intentGooglePlayEX);
                        }
                        break;
                    case 3:
                        // The traffic entry stays inside the app and moves to the transit screen
                        // instead of opening a url.
                        SendEvent reservationTraffic = SendEvent.reservationTraffic;
                        Context context16 = mainFragment.h0();
                        Context applicationContext16 = mainFragment.h0().getApplicationContext();
                        PrefKey prefKey16 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences16 = applicationContext16.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region16 = preferences16.getString(prefKey16.name(), "");
                        reservationTraffic.send(context16, region16 == null || region16.length() == 0 ? "せとうち" : region16);
                        // Navigates by destination id with no arguments and no NavOptions.
                        navController.navigate(R.id.reservationTransitFragment, null, null);
                        break;
                    case 5:
                        SendEvent reservationGourmet = SendEvent.reservationGourmet;
                        Context context17 = mainFragment.h0();
                        Context applicationContext17 = mainFragment.h0().getApplicationContext();
                        PrefKey prefKey17 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences17 = applicationContext17.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region17 = preferences17.getString(prefKey17.name(), "");
                        reservationGourmet.send(context17, region17 == null || region17.length() == 0 ? "せとうち" : region17);
                        // navigateToTicketList receives a category key: gourmet here, and
                        // tourism_experience for ordinal 4.
                        mainFragment.navigateToTicketList("gourmet");
                        break;
                    case 4:
                        SendEvent reservationActivity = SendEvent.reservationActivity;
                        Context context18 = mainFragment.h0();
                        Context applicationContext18 = mainFragment.h0().getApplicationContext();
                        PrefKey prefKey18 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences18 = applicationContext18.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region18 = preferences18.getString(prefKey18.name(), "");
                        reservationActivity.send(context18, region18 == null || region18.length() == 0 ? "せとうち" : region18);
                        mainFragment.navigateToTicketList("tourism_experience");
                        break;
                    case 6:
                        SendEvent reservationHotel = SendEvent.reservationHotel;
                        Context context19 = mainFragment.h0();
                        Context applicationContext19 = mainFragment.h0().getApplicationContext();
                        PrefKey prefKey19 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences19 = applicationContext19.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region19 = preferences19.getString(prefKey19.name(), "");
                        reservationHotel.send(context19, region19 == null || region19.length() == 0 ? "せとうち" : region19);
                        // The hotel list is reached by a destination id, while the taxi case below
                        // uses an action id.
                        navController.navigate(R.id.reservationHotelFragment, null, null);
                        break;
                    case 7:
                        SendEvent reservationTaxi = SendEvent.reservationTaxi;
                        Context context20 = mainFragment.h0();
                        Context applicationContext20 = mainFragment.h0().getApplicationContext();
                        PrefKey prefKey20 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences20 = applicationContext20.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region20 = preferences20.getString(prefKey20.name(), "");
                        reservationTaxi.send(context20, region20 == null || region20.length() == 0 ? "せとうち" : region20);
                        navController.navigate(R.id.action_reservationFragment_to_reservationTaxiFragment, null, null);
                        break;
                }
                // Unmatched ordinals on the main screen end here with no event and no navigation.
                break;
            case 3:
                Fragment hotelTarget = this.fragment;
                ReservationHotelFragment hotelFragment = (ReservationHotelFragment) hotelTarget;
                // Hotel rows are matched on their url text, not on the type enum, so changing a
                // url in the item data silently drops its event.
                String url = ((ReservationItem) this.items.get(position)).url;
                // Matching is exact and case-sensitive: a url with an extra trailing slash or a
                // different query falls through every case. A null url makes this switch throw
                // NullPointerException.
                switch(url) {
                    case "https://granvia-oka.co.jp/":
                        SendEvent reservationHotelHgoka = SendEvent.reservationHotelHgoka;
                        Context context21 = hotelFragment.h0();
                        Context applicationContext21 = hotelFragment.h0().getApplicationContext();
                        PrefKey prefKey21 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences21 = applicationContext21.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region21 = preferences21.getString(prefKey21.name(), "");
                        reservationHotelHgoka.send(context21, region21 == null || region21.length() == 0 ? "せとうち" : region21);
                        break;
                    case "https://www.hotelvischio-toyama.jp/":
                        SendEvent reservationHotelVischiotoyama = SendEvent.reservationHotelVischiotoyama;
                        Context context22 = hotelFragment.h0();
                        Context applicationContext22 = hotelFragment.h0().getApplicationContext();
                        PrefKey prefKey22 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences22 = applicationContext22.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region22 = preferences22.getString(prefKey22.name(), "");
                        reservationHotelVischiotoyama.send(context22, region22 == null || region22.length() == 0 ? "せとうち" : region22);
                        break;
                    case "https://hgh.co.jp/index.html":
                        SendEvent reservationHotelHgh = SendEvent.reservationHotelHgh;
                        Context context23 = hotelFragment.h0();
                        Context applicationContext23 = hotelFragment.h0().getApplicationContext();
                        PrefKey prefKey23 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences23 = applicationContext23.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region23 = preferences23.getString(prefKey23.name(), "");
                        reservationHotelHgh.send(context23, region23 == null || region23.length() == 0 ? "せとうち" : region23);
                        break;
                    case "https://www.viainn.com/smart/":
                        SendEvent reservationHotelViainn = SendEvent.reservationHotelViainn;
                        Context context24 = hotelFragment.h0();
                        Context applicationContext24 = hotelFragment.h0().getApplicationContext();
                        PrefKey prefKey24 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences24 = applicationContext24.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region24 = preferences24.getString(prefKey24.name(), "");
                        reservationHotelViainn.send(context24, region24 == null || region24.length() == 0 ? "せとうち" : region24);
                        break;
                    case "https://www.nta.co.jp/jrodekakenet/tabiwa/?SITE_ID=66104023&utm_source=tabiwa&utm_medium=referral&utm_campaign=tabiwa_reserve_link":
                        // This url includes its query parameters, so the whole string, parameters
                        // and all, must match for the event to be sent.
                        SendEvent reservationHotelNta = SendEvent.reservationHotelNta;
                        Context context25 = hotelFragment.h0();
                        Context applicationContext25 = hotelFragment.h0().getApplicationContext();
                        PrefKey prefKey25 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences25 = applicationContext25.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region25 = preferences25.getString(prefKey25.name(), "");
                        reservationHotelNta.send(context25,region25 == null || region25.length() == 0 ? "せとうち" : region25);
                        break;
                }
                // Every hotel row is opened here, whether or not its url matched one of the five
                // logged cases.
                hotelFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                break;
            default:
                Fragment transitTarget = this.fragment;
                // Reached for any type outside 0 to 3, so in that case the fragment must be a
                // ReservationTransitFragment.
                ReservationTransitFragment transitFragment = (ReservationTransitFragment) transitTarget;
                ReservationItem reservationItem_TRAFFIC = (ReservationItem) this.items.get(position);
                String url2 = reservationItem_TRAFFIC.url;
                // Ordinals 1 and 2 mean the same as on the main screen but log transit-specific
                // events. Ordinal 14 opens a web ticket list, 15 and 16 navigate without logging,
                // and 17 opens the url.
                switch(reservationItem_TRAFFIC.type.ordinal()) {
                    case 1:
                        SendEvent reservationTrafficE5489 = SendEvent.reservationTrafficE5489;
                        Context context26 = transitFragment.h0();
                        Context applicationContext26 = transitFragment.h0().getApplicationContext();
                        PrefKey prefKey26 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences26 = applicationContext26.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region26 = preferences26.getString(prefKey26.name(), "");
                        // Transit rows send their own event constant, separate from the one the
                        // main screen sends for the same ordinal.
                        reservationTrafficE5489.send(context26, region26 == null || region26.length() == 0 ? "せとうち" : region26);
                        Intent intentE5489 = new Intent("android.intent.action.VIEW");
                        intentE5489.setData(Uri.parse(url2));
                        transitFragment.startActivity(intentE5489);
                        break;
                    case 2:
                        SendEvent reservationTrafficEx = SendEvent.reservationTrafficEx;
                        Context context27 = transitFragment.h0();
                        Context applicationContext27 = transitFragment.h0().getApplicationContext();
                        PrefKey prefKey27 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences27 = applicationContext27.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region27 = preferences27.getString(prefKey27.name(), "");
                        reservationTrafficEx.send(context27, region27 == null || region27.length() == 0 ? "せとうち" : region27);
                        try {
                            // Follows the same launch-or-store flow as the main screen, using the
                            // transit fragment's f0() and its own fallback intent.
                            Intent intentEX2 = transitFragment.f0().getPackageManager().getLaunchIntentForPackage("jp.co.jr_central.exreserve");
                            // Not installed: fall through to the store page.
                            Objects.requireNonNull(intentEX2);
                            transitFragment.startActivity(intentEX2);
                        }
                        catch (Exception e2) {
                            // As on the main screen, an exception from this store fallback is not
                            // caught and leaves onItemClick.
                            Intent intentGooglePlayEX2 = new Intent("android.intent.action.VIEW");
                            intentGooglePlayEX2.setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{"jp.co.jr_central.exreserve"}, 1))));
                            intentGooglePlayEX2.setPackage("com.android.vending");
                            transitFragment.startActivity(intentGooglePlayEX2);
                        }
                        break;
                    case 14:
                        SendEvent reservationTrafficTicket = SendEvent.reservationTrafficTicket;
                        Context context28 = transitFragment.h0();
                        Context applicationContext28 = transitFragment.h0().getApplicationContext();
                        PrefKey prefKey28 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences28 = applicationContext28.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region28 = preferences28.getString(prefKey28.name(), "");
                        reservationTrafficTicket.send(context28, region28 == null || region28.length() == 0 ? "せとうち" : region28);
                        // The LinkedHashMap keeps insertion order for its single category_id
                        // entry, which WebParameterData wraps.
                        Map<String, Object> ticketParameters = new LinkedHashMap<>();
                        ticketParameters.put("category_id", "transportation");
                        // The destination receives two arguments: screenId set to ticketList, and
                        // parameter holding the wrapped map with category_id transportation.
                        Bundle bundleTICKET = BundleKt.bundleOf(new Pair[]{new Pair("screenId", "ticketList"), new Pair("parameter", new WebParameterData(ticketParameters))});
                        NavController navController_TICKET = FragmentKt.findNavController(transitFragment);
                        // Navigates with bundleTICKET as arguments and no NavOptions.
                        navController_TICKET.navigate(R.id.action_reservationFragment_to_mapWebViewFragment, bundleTICKET, null);
                        break;
                    case 15:
                        // The rental entries jump straight to the rental screens and send no event
                        // from here.
                        NavController navController_TAXI = FragmentKt.findNavController(transitFragment);
                        navController_TAXI.navigate(R.id.reservationCarRentalFragment, null, null);
                        break;
                    case 16:
                        // The bike rental entry mirrors the car case: navigation by destination id
                        // only, with no event.
                        NavController navController_TRAFFIC = FragmentKt.findNavController(transitFragment);
                        navController_TRAFFIC.navigate(R.id.reservationBikeRentalFragment, null, null);
                        break;
                    case 17:
                        SendEvent reservationTrafficMobily = SendEvent.reservationTrafficMobily;
                        Context context29 = transitFragment.h0();
                        Context applicationContext29 = transitFragment.h0().getApplicationContext();
                        PrefKey prefKey29 = PrefKey.REGION_NAME_SELECTED;
                        SharedPreferences preferences29 = applicationContext29.getSharedPreferences("elnolioData", Context.MODE_PRIVATE);
                        String region29 = preferences29.getString(prefKey29.name(), "");
                        reservationTrafficMobily.send(context29, region29 == null || region29.length() == 0 ? "せとうち" : region29);
                        // Mobility rows open their own url after the event, like the E5489 case.
                        Intent intentMOBILY = new Intent("android.intent.action.VIEW");
                        intentMOBILY.setData(Uri.parse(url2));
                        transitFragment.startActivity(intentMOBILY);
                        break;
                }
                // Unmatched transit ordinals leave the switch without any event or navigation.
                break;
        }
    } // OnItemClickListener

    /**
     * Convenience constructor for the main reservation screen: it fixes type to 2 so taps take the
     * ReservationFragment branch, and takes the fragment before the list.
     */
    public ReservationItemClickListener(ReservationFragment fragment, ArrayList items) {
        this.type = 2;
        this.fragment = fragment;
        this.items = items;
    }
}

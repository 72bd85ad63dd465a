/*
 * Handles a tap on one row of a favorites list, for coupons when type is 0 and for tickets
 * otherwise. While the owning fragment's view model has isRefreshing set, a tap flips the row's
 * check box, keeps the view model's selectedIds in step with it and enables the fragment's action
 * button only when something is selected. Otherwise, unless the item is discontinued, it builds
 * web parameters from the item id and the selected prefecture, sends an analytics event with the
 * item name and the stored region name, and navigates to the web view for the ticket details
 * screen.
 */
package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.TableFrameBinding;
import app.web.bridge.PrefKey;
import app.campaign.AreaSelectViewModel;
import app.campaign.PrefectureItem;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.FavoriteCoupon;
import jp.co.norladex.elnolio.domain.repository.FavoriteTicket;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

// In edit mode toggles the item's selection, otherwise opens the item's ticket details.
public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 expects a FavoriteCouponListFragment and a FavoriteCoupon,
     * any other value a FavoriteTicketsFragment and a FavoriteTicket; a mismatched pair fails with
     * ClassCastException on the first click.
     */
    public final int type;
    public final androidx.fragment.app.Fragment fragment;
    public final CheckBox checkBox;
    public final String itemId;
    /**
     * Cast to the branch's item type only when clicked; itemId is the key kept in selectedIds,
     * while the navigation parameters use the item's own getId().
     */
    public final Object item;

    public FavoriteClickListener(androidx.fragment.app.Fragment fragment, CheckBox checkBox, String str, Object obj, int i) {
        this.type = i;
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.itemId = str;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        String str;
        switch (this.type) {
            case 0:
                FavoriteCouponListFragment couponFragment = (FavoriteCouponListFragment) this.fragment;
                CompoundButton compoundButton = this.checkBox;
                FavoriteCoupon coupon = (FavoriteCoupon) this.item;
                String id = this.itemId;
                // The check box state decides whether to add or remove, so the box and the list
                // stay paired as long as nothing else changes either one.
                if (couponFragment.getViewModel().isRefreshing) {
                    if (compoundButton.isChecked()) {
                        compoundButton.setChecked(false);
                        // ArrayList.remove(Object) drops only the first equal id; an id that is
                        // not there is a no-op.
                        couponFragment.getViewModel().selectedIds.remove(id);
                    } else {
                        compoundButton.setChecked(true);
                        couponFragment.getViewModel().selectedIds.add(id);
                    }
                    TableFrameBinding tableFrameBinding = couponFragment.binding;
                    // Example: ticking two rows and then unticking one leaves size 1, so the
                    // button stays enabled; unticking the last one disables it.
                    tableFrameBinding.button.setEnabled(couponFragment.getViewModel().selectedIds.size() > 0);
                    return;
                }
                // A discontinued item ignores the tap entirely: no event is sent and no navigation
                // happens.
                if (coupon.isDiscontinued()) {
                    return;
                }
                // LinkedHashMap keeps insertion order, so ticket_id always comes before
                // prefecture_id; a null item id is sent as an empty string rather than left out.
                Map mapOf = new LinkedHashMap();
                String id2 = coupon.getId();
                mapOf.put("ticket_id", id2 == null ? "" : id2);
                // When d() on the area selection's contentsState yields null, prefecture_id is
                // simply omitted.
                PrefectureItem prefectureItem = (PrefectureItem) ((AreaSelectViewModel) couponFragment.lazyContent.getValue()).contentsState.d();
                if (prefectureItem != null) {
                    mapOf.put("prefecture_id", prefectureItem.id);
                }
                // Navigation arguments: screenId is fixed to eTicketDetails, and parameter wraps
                // the map built above.
                Bundle arg = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("screenId", "eTicketDetails"), new kotlin.Pair("parameter", new WebParameterData(mapOf)));
                SendEvent event = SendEvent.favoriteCoupon;
                Context context = couponFragment.requireContext();
                String name = coupon.getName();
                Context applicationContext = couponFragment.requireContext().getApplicationContext();
                PrefKey key = PrefKey.REGION_NAME_SELECTED;
                // Mode 0 is MODE_PRIVATE; the region name is read from the elnolioData preferences
                // under the enum constant's name, with an empty string as the default.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("elnolioData", 0);
                String string = sharedPreferences.getString(key.name(), "");
                // A missing or empty stored name falls back to the fixed default region string, so
                // the event never carries an empty region.
                if (string != null && string.length() != 0) {
                    str = string;
                } else {
                    str = "せとうち";
                }
                // The event is sent before navigating, so it is recorded whatever the navigation
                // then does.
                event.send(context, name, str);
                NavHostFragment.findNavController(couponFragment).navigate(R.id.action_mainBottomTab_to_fanshipWebViewActivity, arg, null);
                return;
            default:
                // Ticket branch: the same steps as above, with the tickets fragment, its
                // lazyDisplayMode area view model and the favoriteTicket event.
                FavoriteTicketsFragment ticketsFragment = (FavoriteTicketsFragment) this.fragment;
                CompoundButton compoundButton2 = this.checkBox;
                FavoriteTicket ticket = (FavoriteTicket) this.item;
                String id3 = this.itemId;
                if (ticketsFragment.getViewModel().isRefreshing) {
                    if (compoundButton2.isChecked()) {
                        compoundButton2.setChecked(false);
                        ticketsFragment.getViewModel().selectedIds.remove(id3);
                    } else {
                        compoundButton2.setChecked(true);
                        ticketsFragment.getViewModel().selectedIds.add(id3);
                    }
                    TableFrameBinding tableFrameBinding2 = ticketsFragment.binding;
                    tableFrameBinding2.button.setEnabled(ticketsFragment.getViewModel().selectedIds.size() > 0);
                    return;
                }
                if (ticket.isDiscontinued()) {
                    return;
                }
                Map mapOf2 = new LinkedHashMap();
                String id4 = ticket.getId();
                mapOf2.put("ticket_id", id4 == null ? "" : id4);
                PrefectureItem prefectureItem2 = (PrefectureItem) ((AreaSelectViewModel) ticketsFragment.lazyDisplayMode.getValue()).contentsState.d();
                if (prefectureItem2 != null) {
                    mapOf2.put("prefecture_id", prefectureItem2.id);
                }
                Bundle arg2 = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("screenId", "eTicketDetails"), new kotlin.Pair("parameter", new WebParameterData(mapOf2)));
                SendEvent event2 = SendEvent.favoriteTicket;
                Context context2 = ticketsFragment.requireContext();
                String name2 = ticket.getName();
                Context applicationContext2 = ticketsFragment.requireContext().getApplicationContext();
                PrefKey key2 = PrefKey.REGION_NAME_SELECTED;
                SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("elnolioData", 0);
                String string2 = sharedPreferences2.getString(key2.name(), "");
                if (string2 != null && string2.length() != 0) {
                    str = string2;
                } else {
                    str = "せとうち";
                }
                event2.send(context2, name2, str);
                NavHostFragment.findNavController(ticketsFragment).navigate(R.id.action_mainBottomTab_to_fanshipWebViewActivity, arg2, null);
                return;
        }
    }
}

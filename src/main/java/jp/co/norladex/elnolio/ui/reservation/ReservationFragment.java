/*
 * Lists entries for the selected areas, sends a screen event, and opens a ticket list through
 * navigation. ReservationViewModel comes from a_2.H, and its state is observed with a
 * StateObserver. AreaSelectViewModel comes from a_2.m, and its selectedAreas feed a
 * ShareListObserver. onDestroyView undoes both onCreateView registrations with l.
 * onActivityCreated tags the event with the stored region name, registers a back action and sets
 * the MainActivity title. A result with request code 1 starts an ApiCallCoroutine, and
 * navigateToTicketList builds arguments from a category id and the stored region id.
 */
package jp.co.norladex.elnolio.ui.reservation;

import api.request.ApiCallCoroutine;

import app.campaign.AreaSelectViewModel;
import app.campaign.StateObserver;

import app.reservation.share.ReservationItemClickListener;
import app.reservation.share.ReservationViewModel;
import app.reservation.share.ReservationViewModelSupplier;
import app.reservation.share.ShareItemFilter;
import app.reservation.share.ShareListObserver;

import app.ui.binding.ToolbarBinding;

import app.web.bridge.PrefKey;

import kotlin.Lazy;

import X6.a_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.w_2;
import androidx.lifecycle.T_2;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

public final class ReservationFragment extends w_2 {
    public ToolbarBinding binding;
    public final Lazy ticketViewModel;
    /**
     * Set to "reservation" in the constructor and passed to ApiCallCoroutine when a result with
     * request code 1 arrives.
     */
    public final String displayPlace;
    public final Lazy reservationViewModel;

    public ReservationFragment() {
        super();
        // Supplier variant 3 builds the ticket view model, while variants 0 to 2 go to a_2.m for
        // the area view model.
        this.ticketViewModel = a_2.H(new ReservationViewModelSupplier(this, 3));
        this.displayPlace = "reservation";
        this.reservationViewModel = a_2.m(this, Reflection.getOrCreateKotlinClass(AreaSelectViewModel.class), new ReservationViewModelSupplier(this, 0), new ReservationViewModelSupplier(this, 1), new ReservationViewModelSupplier(this, 2));
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        final SendEvent reservationScreen = SendEvent.reservationScreen;
        final Context context = this.h0();
        final Context applicationContext = this.h0().getApplicationContext();
        final PrefKey regionNameKey = PrefKey.REGION_NAME_SELECTED;
        // Read from the "elnolioData" preferences in private mode (0). A missing key yields "",
        // which the check below treats like an empty stored value.
        final String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(regionNameKey.name(), "");
        final String value;
        if (string != null && string.length() != 0) {
            value = string;
        }
        else {
            // default region name when none has been selected yet
            value = "\u305b\u3068\u3046\u3061";
        }
        reservationScreen.send(context, value);
        // Registered as enabled, with this fragment as lifecycle owner, so the callback follows
        // the fragment's lifecycle.
        OnBackPressedDispatcherKt.addCallback(this.f0().getOnBackPressedDispatcher(), this, true, ShareItemFilter.BACK_PRESSED_ACTION);
        // This cast has no instanceof guard, so the fragment requires a MainActivity host.
        final MainActivity mainActivity = (MainActivity)this.f0();
        mainActivity.getMainBinding().titleText.setText(this.y(2132017898));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes are ignored. Code 1 starts an ApiCallCoroutine with the ticket view
        // model and displayPlace.
        if (requestCode == 1) {
            final ReservationViewModel reservationViewModel = (ReservationViewModel) this.ticketViewModel.getValue();
            final String displayPlace = this.displayPlace;
            G6.y_2.o(T_2.i(reservationViewModel), null, 0, new ApiCallCoroutine(reservationViewModel, displayPlace, null, 24), 3);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131558537, viewGroup, false);
        // id of the first required child view that could not be found
        int missingId = 2131362690;
        final LinearLayout linearLayout = (LinearLayout)i3.a_2.j(inflate, 2131362690);
        if (linearLayout != null) {
            // The inflated root itself is the LinearLayoutCompat that becomes the binding's root.
            final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)inflate;
            final ListView listView = (ListView)i3.a_2.j(inflate, 2131363120);
            if (listView != null) {
                this.binding = new ToolbarBinding(linearLayoutCompat, linearLayout, listView);
                ((ReservationViewModel) this.ticketViewModel.getValue()).state.f(this.A(), new StateObserver(13, this));
                final ArrayList items = new ArrayList();
                ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.f(this.A(), new ShareListObserver(this, items, listView));
                // The click listener receives the same list as the observer above, so both see the
                // same entries.
                listView.setOnItemClickListener(new ReservationItemClickListener(this, items));
                return this.binding.root;
            }
            // Reached only when the layout exists but the list does not, so the exception names
            // 2131363120 instead of 2131362690.
            missingId = 2131363120;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.l(this.A());
        ((ReservationViewModel) this.ticketViewModel.getValue()).state.l(this.A());
        // Cleared so the binding, which holds the views, is not kept once the view is destroyed.
        this.binding = null;
    }

    /**
     * Builds a bundle with screenId "ticketList" and a WebParameterData parameter that holds
     * category_id and region_id, then navigates to destination 2131362905 through the nav
     * controller.
     */
    public final void navigateToTicketList(final String s) {
        // LinkedHashMap keeps insertion order, so category_id comes before region_id.
        final Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("category_id", s);
        final Context context = this.h0();
        final Context applicationContext = context.getApplicationContext();
        final PrefKey regionIdKey = PrefKey.REGION_ID_SELECTED;
        final String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(regionIdKey.name(), "");
        String regionId;
        // Example: with s = "7" and no stored region id, the map becomes {category_id=7,
        // region_id=10}.
        if (string != null && string.length() != 0) {
            regionId = string;
        }
        else {
            regionId = "10";
        }
        map.put("region_id", regionId);
        final Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("screenId", "ticketList");
        final WebParameterData data = new WebParameterData(map);
        pairs[1] = new Pair("parameter", data);
        final Bundle bundle = BundleKt.bundleOf(pairs);
        NavHostFragment.findNavController(this).navigate(2131362905, bundle, null);
    }
}

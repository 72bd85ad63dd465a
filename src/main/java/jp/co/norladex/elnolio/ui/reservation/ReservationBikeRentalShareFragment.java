/*
 * Shows bike rental share entries for the areas selected in an AreaSelectViewModel. The
 * constructor builds a Lazy for that view model through a_2.m with three
 * BikeRentalViewModelSupplier variants. onCreateView inflates the layout and passes A() and a
 * ShareListObserver to selectedAreas.f, then sets a ReservationItemClickListener on the list.
 * onDestroyView later passes the same A() to selectedAreas.l. The observer and the click listener
 * share one item list and the value 0.
 */
package jp.co.norladex.elnolio.ui.reservation;

import app.campaign.AreaSelectViewModel;

import app.reservation.share.BikeRentalViewModelSupplier;
import app.reservation.share.ReservationItemClickListener;
import app.reservation.share.ShareListObserver;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import X6.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.w_2;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import jp.co.norladex.elnolio.MainActivity;

public final class ReservationBikeRentalShareFragment extends w_2 {
    /**
     * Resolved through getValue in both onCreateView and onDestroyView and cast to
     * AreaSelectViewModel at each use.
     */
    public final Lazy reservationViewModel;

    public ReservationBikeRentalShareFragment() {
        this.reservationViewModel = a_2.m(this, Reflection.getOrCreateKotlinClass(AreaSelectViewModel.class), new BikeRentalViewModelSupplier(this, 0), new BikeRentalViewModelSupplier(this, 1), new BikeRentalViewModelSupplier(this, 2));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = this.r();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        // Hosts other than MainActivity leave mainActivity null, so the dropdown call is skipped
        // rather than failing on a cast.
        if (mainActivity != null) {
            mainActivity.hideDropdown();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131558538, viewGroup, false);
        // Looked up with findViewById and cast directly; unlike the hotel and transit fragments,
        // there is no null check with a named exception.
        final ListView listView = (ListView)inflate.findViewById(2131363120);
        // A fresh list for each view, handed to both the observer and the click listener so that
        // both work on the same entries.
        final ArrayList items = new ArrayList();
        ShareListObserver shareListObserver = new ShareListObserver(items, this, listView, 0);

        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.f(this.A(), shareListObserver);
        listView.setOnItemClickListener(new ReservationItemClickListener(items, this, 0));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.l(this.A());
    }
}

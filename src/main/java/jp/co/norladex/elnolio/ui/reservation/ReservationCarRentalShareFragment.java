/*
 * Lists car rental share entries for the selected areas of the shared AreaSelectViewModel, which
 * is obtained lazily through a_2.m with three CarRentalViewModelSupplier instances. onCreateView
 * inflates the layout, passes A() and a ShareListObserver to selectedAreas.f and installs a
 * ReservationItemClickListener on the list. onDestroyView hands the same A() to selectedAreas.l.
 * Both helpers receive the value 1, where the bike fragment passes 0.
 */
package jp.co.norladex.elnolio.ui.reservation;

import app.campaign.AreaSelectViewModel;

import app.reservation.share.CarRentalViewModelSupplier;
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

public final class ReservationCarRentalShareFragment extends w_2 {
    public final Lazy reservationViewModel;

    public ReservationCarRentalShareFragment() {
        this.reservationViewModel = a_2.m(this, Reflection.getOrCreateKotlinClass(AreaSelectViewModel.class), new CarRentalViewModelSupplier(this, 0), new CarRentalViewModelSupplier(this, 1), new CarRentalViewModelSupplier(this, 2));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = this.r();
        // The variable starts as null and is set only when the instanceof test passes, so a
        // different host activity causes no call.
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideDropdown();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131558539, viewGroup, false);
        final ListView listView = (ListView)inflate.findViewById(2131363120);
        // The same instance goes to the observer and to the click listener, so both operate on one
        // set of entries.
        final ArrayList items = new ArrayList();

        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.f(this.A(), new ShareListObserver(items, this, listView, 1));
        // The value 1 matches the one given to the observer above, so the two helpers work in the
        // same mode.
        listView.setOnItemClickListener(new ReservationItemClickListener(items, this, 1));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.l(this.A());
    }
}

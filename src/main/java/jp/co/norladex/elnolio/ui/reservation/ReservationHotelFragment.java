/*
 * Lists hotel entries for the selected areas, using an AreaSelectViewModel obtained through a_2.m
 * with three HotelViewModelSupplier variants. onCreateView wraps the FrameLayout root and the list
 * in a FrameBinding, passes A() and a ShareListObserver to selectedAreas.f and installs a click
 * listener. onDestroyView hands A() to selectedAreas.l and drops the binding. The observer and the
 * listener share one item list and the value 3.
 */
package jp.co.norladex.elnolio.ui.reservation;

import app.reservation.share.HotelViewModelSupplier;
import app.reservation.share.ReservationItemClickListener;
import app.reservation.share.ShareListObserver;

import app.ui.binding.FrameBinding;

import app.campaign.AreaSelectViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import X6.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.w_2;

import java.util.ArrayList;

public final class ReservationHotelFragment extends w_2 {
    public FrameBinding binding;
    public final Lazy reservationViewModel;

    public ReservationHotelFragment() {
        super();
        this.reservationViewModel = a_2.m(this, Reflection.getOrCreateKotlinClass(AreaSelectViewModel.class), new HotelViewModelSupplier(this, 0), new HotelViewModelSupplier(this, 1), new HotelViewModelSupplier(this, 2));
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131558540, viewGroup, false);
        final ListView listView = (ListView)i3.a_2.j(inflate, 2131363120);
        // A null lookup stops view creation with an exception that names the missing list
        // resource, before any binding is assigned.
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363120)));
        }
        this.binding = new FrameBinding((FrameLayout)inflate, listView, 0);
        // Shared by the observer and the click listener, so both work on the same entries.
        final ArrayList items = new ArrayList();
        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.f(this.A(), new ShareListObserver(items, this, listView, 3));
        listView.setOnItemClickListener(new ReservationItemClickListener(items, this, 3));
        return this.binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.l(this.A());
        // Cleared after the selectedAreas call so that no view references outlive the view.
        this.binding = null;
    }
}

/*
 * Lists transit entries for the areas selected in the shared AreaSelectViewModel, which is built
 * lazily through a_2.m with three TransitViewModelSupplier variants. When hosted by MainActivity,
 * onActivityCreated hides its dropdown. onCreateView requires the list view, wraps it in a
 * FrameBinding, passes A() and a ShareListObserver to selectedAreas.f and sets a
 * ReservationItemClickListener. onDestroyView passes the same A() to selectedAreas.l and clears
 * the binding. The observer and the listener share one item list and the value 4.
 */
package jp.co.norladex.elnolio.ui.reservation;

import app.campaign.AreaSelectViewModel;

import app.reservation.share.TransitViewModelSupplier;
import app.reservation.share.ReservationItemClickListener;
import app.reservation.share.ShareListObserver;

import app.ui.binding.FrameBinding;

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
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import jp.co.norladex.elnolio.MainActivity;

public final class ReservationTransitFragment extends w_2 {
    public FrameBinding binding;
    public final Lazy reservationViewModel;

    public ReservationTransitFragment() {
        this.reservationViewModel = a_2.m(this, Reflection.getOrCreateKotlinClass(AreaSelectViewModel.class), new TransitViewModelSupplier(this, 0), new TransitViewModelSupplier(this, 1), new TransitViewModelSupplier(this, 2));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = this.r();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        // Any host other than MainActivity leaves mainActivity null, so nothing is hidden and no
        // cast failure occurs.
        if (mainActivity != null) {
            mainActivity.hideDropdown();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131558544, viewGroup, false);
        final ListView listView = (ListView)i3.a_2.j(inflate, 2131363120);
        // A missing list ends view creation with an exception naming that resource, so binding is
        // never assigned with a null list.
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363120)));
        }
        // The same FrameBinding type serves the hotel fragment, which passes 0 where this one
        // passes 1.
        this.binding = new FrameBinding((FrameLayout)inflate, listView, 1);
        // The observer and the click listener receive this same list, so both operate on the same
        // entries.
        final ArrayList items = new ArrayList();
        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.f(this.A(), new ShareListObserver(items, this, listView, 4));
        listView.setOnItemClickListener(new ReservationItemClickListener(items, this, 4));
        return this.binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.l(this.A());
        // Cleared after selectedAreas.l so the fragment keeps no view references between views.
        this.binding = null;
    }
}

/*
 * Shows a view bound to the selected areas of an AreaSelectViewModel obtained through a_2.m.
 * onCreateView needs three child views to build a ListItemBinding. It then passes A() and a
 * StateObserver (code 14) to selectedAreas.f. onViewCreated sets an ActionClickListener on the
 * binding's extra field, which depends on onCreateView having assigned binding first.
 * onDestroyView passes A() to selectedAreas.l and clears the binding.
 */
package jp.co.norladex.elnolio.ui.reservation;

import app.campaign.AreaSelectViewModel;
import app.campaign.StateObserver;

import app.reservation.share.ActionClickListener;
import app.reservation.share.TaxiLazyInitializer;
import app.reservation.share.TaxiViewModelSupplier;

import app.ui.binding.ListItemBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import X6.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;

public final class ReservationTaxiFragment extends w_2 {
    public ListItemBinding binding;
    /**
     * Resolved through getValue when the view is created and destroyed, using
     * TaxiViewModelSupplier variants 0 to 2.
     */
    public final Lazy reservationViewModel;

    public ReservationTaxiFragment() {
        super();
        // the created lazy value is not kept
        a_2.H(TaxiLazyInitializer.TAXI_INITIALIZER);
        this.reservationViewModel = a_2.m(this, Reflection.getOrCreateKotlinClass(AreaSelectViewModel.class), new TaxiViewModelSupplier(this, 0), new TaxiViewModelSupplier(this, 1), new TaxiViewModelSupplier(this, 2));
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(2131558542, viewGroup, false);
        // id of the first required child view that could not be found
        int missingId = 2131362321;
        final LinearLayout linearLayout = (LinearLayout)i3.a_2.j(inflate, 2131362321);
        if (linearLayout != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
            missingId = 2131363545;
            final TextView textView = (TextView)i3.a_2.j(inflate, 2131363545);
            if (textView != null) {
                // Example: if 2131362321 and 2131363545 are found but this lookup fails, missingId
                // is 2131363578 when the exception is thrown.
                missingId = 2131363578;
                final View extraView = i3.a_2.j(inflate, 2131363578);
                if (extraView != null) {
                    // Assigned only after all three views are found, so binding stays null on
                    // every failure path.
                    this.binding = new ListItemBinding(constraintLayout, linearLayout, textView, extraView, 7);
                    ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.f(this.A(), new StateObserver(14, this));
                    return this.binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AreaSelectViewModel) this.reservationViewModel.getValue()).selectedAreas.l(this.A());
        this.binding = null;
    }

    /**
     * Runs after onCreateView has returned the view, so binding is set. The extra field is cast to
     * LinearLayout and given an ActionClickListener with code 0.
     */
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        ((LinearLayout)this.binding.extra).setOnClickListener(new ActionClickListener(0, this));
    }
}

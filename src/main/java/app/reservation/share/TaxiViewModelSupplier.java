package app.reservation.share;

import androidx.lifecycle.ViewModelProvider;

import jp.co.norladex.elnolio.ui.reservation.ReservationTaxiFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies, for the activity-scoped view model of ReservationTaxiFragment, the hosting activity's view model
 * store (0), its creation extras (1) or its factory (2).
 */
public final class TaxiViewModelSupplier extends Lambda<Object> implements Function0<Object> {
    public final ReservationTaxiFragment fragment;
    public final int selector;

    public TaxiViewModelSupplier(ReservationTaxiFragment fragment, int selector) {
        super(0);
        this.fragment = fragment;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}

/*
 * One function class serves as several lazy producers: the selector, fixed at construction,
 * decides which activity-level object, or which new view model, each invoke returns. Subclasses
 * use the protected Fragment constructor to reuse this logic for other fragments.
 */
package app.reservation.share;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import jp.co.norladex.elnolio.ui.reservation.ReservationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies, for the activity-scoped view model of ReservationFragment, the hosting activity's view model
 * store (0), its creation extras (1) or its factory (2), or the screen's ReservationViewModel (3).
 * The other reservation tabs' suppliers are this one under their own names.
 */
public class ReservationViewModelSupplier extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;
    public final int selector;

    public ReservationViewModelSupplier(ReservationFragment fragment, int selector) {
        // The public constructor accepts only a ReservationFragment and delegates, so other
        // fragments must go through a subclass.
        this((Fragment) fragment, selector);
    }

    protected ReservationViewModelSupplier(Fragment fragment, int selector) {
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
            case 3:
                // The screen's own view model, created once through the lazy that holds this supplier.
                return new ViewModelProvider.NewInstanceFactory().create(ReservationViewModel.class);
            default:
                // Every selector other than 0, 1 and 3 returns the factory, 2 included.
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}

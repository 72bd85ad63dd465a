/*
 * Zero-argument Kotlin function object for the car rental fragment. It stores the fragment and a
 * selector, and on every invoke() calls f0() afresh and returns the store, creation extras or
 * factory read from it, never caching a result.
 */
package app.reservation.share;


import jp.co.norladex.elnolio.ui.reservation.ReservationCarRentalShareFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's view model store, creation extras or factory, picked by selector.
public final class CarRentalViewModelSupplier extends Lambda<Object> implements Function0<Object> {
    public final ReservationCarRentalShareFragment fragment;
    public final int selector;

    public CarRentalViewModelSupplier(ReservationCarRentalShareFragment fragment, int selector) {
        // Passes arity 0 to Lambda, consistent with the no-argument invoke.
        super(0);

        this.selector = selector;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        // Selector 1 gives the creation extras; every value other than 0 or 1, such as 5, falls to
        // the default branch.
        switch(this.selector){
            case 0:
                ReservationCarRentalShareFragment reservationCarRentalShareFragment = this.fragment;
                return reservationCarRentalShareFragment.f0().getViewModelStore();
            case 1:
                ReservationCarRentalShareFragment reservationCarRentalShareFragment2 = this.fragment;
                return reservationCarRentalShareFragment2.f0().getDefaultViewModelCreationExtras();
            default:
                ReservationCarRentalShareFragment reservationCarRentalShareFragment3 = this.fragment;
                return reservationCarRentalShareFragment3.f0().getDefaultViewModelProviderFactory();

        }
    }
}

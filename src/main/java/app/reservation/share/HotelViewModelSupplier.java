/*
 * Reuses the reservation supplier's selector logic for the hotel fragment through the protected
 * Fragment constructor, adding no behaviour of its own.
 */
package app.reservation.share;

import jp.co.norladex.elnolio.ui.reservation.ReservationHotelFragment;

/**
 * Supplies, for the activity-scoped view model of ReservationHotelFragment, the hosting activity's view model
 * store (0), its creation extras (1) or its factory (2).
 */
public final class HotelViewModelSupplier extends ReservationViewModelSupplier {
    public HotelViewModelSupplier(ReservationHotelFragment fragment, int selector) {
        super(fragment, selector);
    }
}

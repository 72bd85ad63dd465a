/*
 * Ties ReservationViewModelSupplier to ReservationTaxiFragment; all of the lookup happens in the
 * superclass.
 */
package app.reservation.share;

import jp.co.norladex.elnolio.ui.reservation.ReservationTaxiFragment;

/**
 * Supplies, for the activity-scoped view model of ReservationTaxiFragment, the hosting activity's view model
 * store (0), its creation extras (1) or its factory (2).
 */
public final class TaxiViewModelSupplier extends ReservationViewModelSupplier {
    /**
     * The fragment and selector go to the superclass unchanged; nothing here checks the selector's
     * range.
     */
    public TaxiViewModelSupplier(ReservationTaxiFragment fragment, int selector) {
        super(fragment, selector);
    }
}

/*
 * Enum constants used as Kotlin one-argument functions. invoke switches on the constant, testing a
 * ReservationItem's service for the two filters and returning Unit for the back action.
 */
package app.reservation.share;

import androidx.activity.OnBackPressedCallback;

import app.web.bridge.RegionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument actions of the reservation screens. HOTEL and TRANSIT are the predicates that
 * pick the rows to drop from a list in region "40"; BACK_PRESSED_ACTION is the back-press callback
 * of the reservation top screen, which swallows the press.
 */
public enum ShareItemFilter implements Function1 {
    /** Region "40" hotel list: the Japan Tour row is replaced there by the tabiwa row. */
    HOTEL,
    /** Region "40" transit list: the digital free pass is not sold there. */
    TRANSIT,
    BACK_PRESSED_ACTION;

    @Override
    public Object invoke(Object value) {
        switch (this) {
            case HOTEL:
                // Returns a boxed Boolean from an identity comparison of enum constants. The
                // argument must be a ReservationItem, or the cast throws.
                return ((ReservationItem) value).type == RegionInfo.HotelJapanTour;
            case TRANSIT:
                return ((ReservationItem) value).type == RegionInfo.DigitalFreePass;
            default:
                // The top reservation screen is a tab root: back does nothing here.
                OnBackPressedCallback callback = (OnBackPressedCallback) value;
                return Unit.INSTANCE;
        }
    }
}

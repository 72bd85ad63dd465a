/*
 * A view model whose only member is the state field, created once with the view model and kept for
 * its lifetime.
 */
package app.reservation.share;

import androidx.lifecycle.E_2;
import androidx.lifecycle.ViewModel;

/**
 * View model of the reservation top screen: state carries the NTA campaign summary request
 * (loading, success with the summary, or error) that the screen shows above the link list.
 */
public final class ReservationViewModel extends ViewModel {
    public final E_2 state = new E_2();
}

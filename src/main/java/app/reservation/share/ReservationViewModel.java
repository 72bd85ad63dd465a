package app.reservation.share;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the reservation top screen: state carries the NTA campaign summary request
 * (loading, success with the summary, or error) that the screen shows above the link list.
 */
public final class ReservationViewModel extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();
}

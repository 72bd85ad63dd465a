/*
 * Receive-screen state: pendingSerial, which starts non-null, and one receiveState, used by
 * TicketReceiveViewModelFactory branch 0.
 */
package app.ticket;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.E_2;

public final class TicketReceiveViewModel extends AndroidViewModel {
    public String pendingSerial = "";
    public final E_2 receiveState = new E_2();

    public TicketReceiveViewModel(final Application application) {
        super(application);
    }
}

package app.ticket;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.E_2;

public final class TicketManagementViewModel extends AndroidViewModel {
    public final E_2 ticketState = new E_2();
    public final E_2 transferState = new E_2();
    public final E_2 refreshState = new E_2();
    /**
     * lastUrl starts as an empty string, not null.
     */
    public String lastUrl = "";

    public TicketManagementViewModel(final Application application) {
        super(application);
    }
}

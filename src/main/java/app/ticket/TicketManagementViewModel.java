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
    /** The page title the ticket web screen shows; null until a page reports one. */
    public String title;

    public TicketManagementViewModel(final Application application) {
        super(application);
    }
}

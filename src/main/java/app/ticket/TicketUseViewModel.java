package app.ticket;

import android.app.Application;

import androidx.lifecycle.E_2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The status and message live data, and the other values below, are set once when the view model
 * is built.
 */
public final class TicketUseViewModel extends androidx.lifecycle.a_2 {
    public String ticketStatus;
    /** The error reply of a refused ticket use (ApiCallCoroutine kind 27), read by TicketUseObserver 0. */
    public String ticketCode;
    public String ticketSerial;
    public String closeEventValue;
    /** Ticket type name of the shown ticket, sent with the close event (saved under closeEventIdKey). */
    public String closeEventId;
    public final E_2 statusLiveData = new E_2();
    public final E_2 messageLiveData = new E_2();
    /** Result of the ticket use request (ApiCallCoroutine kind 27): SuccessState(TicketUse) or FailureState. */
    public final E_2 useResult = new E_2();
    /** Result of the checks before the use request. */
    public final E_2 errorResult = new E_2();
    /**
     * Result of the use-confirm request (SuspendTask kind 26), the same live data as errorResult:
     * TicketUseActivity observes it (TicketUseObserver kind 1) and sends the ticket use on success.
     */
    public final E_2 purchasedTicket = errorResult;
    public final String closeEventIdKey = "ticketTypeName";
    public final String closeEventValueKey = "ticketName";
    /**
     * 60 minutes, that is 3,600,000 ms.
     */
    public final long displayDuration = TimeUnit.MINUTES.toMillis(60L);
    public final MutableSharedFlow cipherKey = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * Must stay declared after cipherKey. Field initializers run in order, so swapping them would
     * pass null.
     */
    public final SharedFlow cipherHelper = FlowKt.asSharedFlow(this.cipherKey);
    /**
     * The same flow as cipherKey: ticket uses emitted by SuspendTask kind 28 reach TicketUseNotifier
     * through cipherHelper.
     */
    @SuppressWarnings("unchecked")
    public final MutableSharedFlow<jp.co.norladex.elnolio.domain.repository.TicketUse> ticketUseEvents = this.cipherKey;
    /**
     * Taken when the view model is constructed, not when the ticket is shown.
     */
    public final long usedAt = Calendar.getInstance().getTimeInMillis();

    public TicketUseViewModel(Application application) {
        super(application);
        // Starts empty rather than null. The code, serial and date stay null until assigned.
        ticketStatus = "";
    }

    // Color resource of the first entry with the given status, or the default color
    public static int themeResourceFor(int status) {
        StatusColor[] colors = StatusColor.values();
        ArrayList<StatusColor> matches = new ArrayList<>();
        for (StatusColor color : colors) {
            if (color.code == status) {
                matches.add(color);
            }
        }
        // Only the first matching entry counts. With no match the fixed fallback color is
        // returned.
        if (!matches.isEmpty()) {
            return matches.get(0).colorRes;
        }
        return 2131099700;
    }
}

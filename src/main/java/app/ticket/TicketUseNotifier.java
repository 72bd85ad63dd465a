/*
 * Receives TicketUse values from a flow, and for each one shows a TicketUseNotice with the
 * activity as context. The notice is built from the stored ticket code and notify flag plus the
 * ticket's detail name and active period end.
 */
package app.ticket;

import android.os.Build;

import jp.co.norladex.elnolio.domain.repository.TicketUse;
import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import preferences.TicketUseNotice;

public final class TicketUseNotifier implements FlowCollector {
    public final TicketUseActivity activity;
    public final String ticketCode;
    public final boolean notify;

    public TicketUseNotifier(TicketUseActivity activity, String ticketCode, boolean notify) {
        this.activity = activity;
        this.ticketCode = ticketCode;
        this.notify = notify;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a TicketUse fails here with a ClassCastException.
        TicketUse ticketUseContent = (TicketUse) value;
        // From API 33 on, notifications are only shown once the permission is granted
        if (Build.VERSION.SDK_INT < 33 || androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") == 0) {
            // Below API 33 no runtime check is made. From 33 on, a denied permission means the
            // value is dropped without a notice.
            new TicketUseNotice(this.ticketCode, this.notify, ticketUseContent.getTicketDetail().getName(), ticketUseContent.getActivePeriodEnd()).show(this.activity);
        }
        // Returning Unit completes the emit without suspending, so the flow goes straight on to
        // the next value.
        return Unit.INSTANCE;
    }
}

/*
 * Does the handler-thread side of the ticket timers, with its kind set by TicketUseTimerTask. Kind
 * 0 advances the activity's cached time and shows it in the title. Any other kind closes the
 * ticket.
 */
package app.ticket;

import java.util.Date;

import app.ui.binding.DetailBinding;
import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TicketUseTimerTick implements Runnable {
    public final int kind;
    public final TicketUseActivity activity;

    public TicketUseTimerTick(TicketUseActivity ticketUseActivity, int i) {
        this.kind = i;
        this.activity = ticketUseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TicketUseActivity activity;
        switch (kind) {
            case 0:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Long lengthTimer = activity.cachedLong;
                // While cachedLong is null, ticks do nothing, so the display starts only once a
                // value is cached.
                if (lengthTimer != null) {
                    // Advance the shown time by one 100 ms tick
                    long millis = lengthTimer.longValue() + 100;
                    activity.cachedLong = Long.valueOf(millis);
                    DetailBinding detailBinding = activity.binding;
                    if (detailBinding != null) {
                        detailBinding.titleText.setText(activity.timeFormat.format(new Date(millis)));
                        return;
                    }
                    // This intrinsic always throws, naming the missing "binding", so the following
                    // throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every kind except 0 lands here.
                activity.closeTicket();
                return;
        }
    }
}

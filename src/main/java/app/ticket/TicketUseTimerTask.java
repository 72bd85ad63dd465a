/*
 * Runs on a Timer thread, and its kind selects the work. Kind 0 posts a clock tick to clockHandler
 * and kind 1 posts a close tick to closeHandler. Any other kind posts a CountdownTick with the
 * remaining milliseconds to countdownHandler. Posting hands the work to each handler's own thread.
 */
package app.ticket;

import android.os.Handler;

import java.util.TimerTask;

import dispatch.CountdownTick;
import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TicketUseTimerTask extends TimerTask {
    public final int kind;
    public final TicketUseActivity activity;

    public TicketUseTimerTask(TicketUseActivity ticketUseActivity, int i) {
        this.kind = i;
        this.activity = ticketUseActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        TicketUseActivity activity;
        switch (kind) {
            case 0:
                activity = this.activity;
                Handler handler = activity.clockHandler;
                // clockHandler must be set before this task is scheduled. A null here throws on the
                // Timer thread.
                Intrinsics.checkNotNull(handler);
                handler.post(new TicketUseTimerTick(activity, 0));
                return;
            case 1:
                activity = this.activity;
                // Like the clock case, a missing closeHandler throws here instead of being
                // skipped.
                Handler handler2 = activity.closeHandler;
                Intrinsics.checkNotNull(handler2);
                handler2.post(new TicketUseTimerTick(activity, 1));
                return;
            default:
                TicketUseActivity activity2 = this.activity;
                // Time left until the countdown ends
                long lg = activity2.countdownEndTime - System.currentTimeMillis();
                Handler hnd = activity2.countdownHandler;
                // The countdown case, unlike the other two, silently skips the tick when no
                // handler is set.
                if (hnd != null) {
                    hnd.post(new CountdownTick(lg, activity2));
                }
                return;
        }
    }
}

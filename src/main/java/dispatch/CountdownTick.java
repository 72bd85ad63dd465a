package dispatch;

import java.util.Locale;
import java.util.Timer;

import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;

/**
 * One countdown step of the ticket-use screen, posted on the activity's countdown handler once a
 * second by TicketUseTimerTask kind 2. Shows the time left as "残り h:mm:ss"; once nothing is left
 * it stops the countdown timer and shows the expired text.
 */
public final class CountdownTick implements Runnable {
    public final long remaining;
    public final TicketUseActivity activity;

    public CountdownTick(long remaining, TicketUseActivity activity) {
        this.remaining = remaining;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.binding == null) {
            return;
        }
        if (remaining <= 0L) {
            Timer timer = activity.countdownTimer;
            if (timer != null) {
                timer.cancel();
            }
            activity.countdownTimer = null;
            activity.countdownActive = false;
            activity.binding.remainingTimeText.setText(activity.getString(jp.co.norladex.elnolio.R.string.ticket_use_expired));
            return;
        }
        long seconds = remaining / 1000L;
        String text = String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
        activity.binding.remainingTimeText.setText("\u6b8b\u308a " + text);
    }
}

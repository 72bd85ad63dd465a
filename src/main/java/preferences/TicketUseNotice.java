/*
 * Builds and posts one notification per ticket in use and records its expiry. The code gives both
 * the notification id and the PendingIntent request code, and the end text supplies the content
 * line. Once parsed by activePeriodEndMillis, the end also sets the auto-timeout and the stored
 * expiry. A ticket whose parsed end has already passed is neither posted nor stored.
 */
package preferences;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.norladex.elnolio.R;

/**
 * The notice of a ticket in use, posted as a notification by TicketUseNotifier: the ticket's name
 * and the end of its active period. The notification id comes from the ticket code, so a second
 * notice of the same ticket replaces the first; it is withdrawn by itself once the active period
 * has ended (when that end can be read), and kept in the app's ticket_notification_store until
 * BackgroundTask 0 withdraws it after that end.
 */
public final class TicketUseNotice {
    public static final String CHANNEL_ID = "ticket_use";

    public final String ticketCode;
    /** True for a ticket handed over from another user (is_transferred_ticket). */
    public final boolean transferred;
    public final String ticketName;
    public final String activePeriodEnd;

    public TicketUseNotice(String ticketCode, boolean transferred, String ticketName, String activePeriodEnd) {
        this.ticketCode = ticketCode;
        this.transferred = transferred;
        this.ticketName = ticketName;
        this.activePeriodEnd = activePeriodEnd;
    }

    public int notificationId() {
        // A null code maps to id 0. The same id serves as the PendingIntent request code in show,
        // so each ticket gets its own tap intent as well as its own notification slot.
        return ticketCode == null ? 0 : ticketCode.hashCode();
    }

    /** The end of the active period in epoch ms, or null when it is absent or unreadable. */
    public Long activePeriodEndMillis() {
        if (activePeriodEnd == null) {
            return null;
        }
        // Longer patterns come first. parse ignores text after a match, so trying a date-only
        // pattern first would accept a value that has a time and silently drop that time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};
        for (String pattern : patterns) {
            try {
                // A fresh formatter is used for each attempt and reads in the device's default
                // time zone. The trimmed text must match from its first character; otherwise
                // ParseException moves on to the next pattern.
                Date date = new SimpleDateFormat(pattern, Locale.JAPAN).parse(activePeriodEnd.trim());
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Posts the notice; the caller has checked the notification permission. */
    public void show(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26. Creating the channel on every show does not
            // duplicate it, because the id is the same.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "\u30c1\u30b1\u30c3\u30c8\u5229\u7528", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A null or empty end shows a fixed text. Otherwise the raw end string, unparsed, follows
        // a fixed prefix.
        String text = activePeriodEnd == null || activePeriodEnd.length() == 0
                ? "\u30c1\u30b1\u30c3\u30c8\u3092\u5229\u7528\u4e2d\u3067\u3059"
                : "\u6709\u52b9\u671f\u9650\uff1a" + activePeriodEnd;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(ticketName)
                .setContentText(text)
                .setAutoCancel(true);
        // A tap opens the app behind its launch check with this ticket's management screen: the
        // bundle MainActivity reads (NOTIFICATION_TICKET_BUNDLE) and opens with action_pending.
        android.os.Bundle ticket = new android.os.Bundle();
        ticket.putString("purchaseId", ticketCode);
        ticket.putBoolean("isTransferredTicket", transferred);
        ticket.putString("ticketName", ticketName);
        ticket.putString("activePeriodEnd", activePeriodEnd);
        android.content.Intent open = new android.content.Intent(context, jp.co.norladex.elnolio.ui.launch.LaunchActivity.class)
                .putExtra("NOTIFICATION_TICKET_BUNDLE", ticket);
        // FLAG_UPDATE_CURRENT makes a repeat notice of the same ticket replace the earlier
        // intent's extras, and FLAG_IMMUTABLE stops whoever fires it from filling in the intent.
        builder.setContentIntent(android.app.PendingIntent.getActivity(context, notificationId(), open,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE));
        Long end = activePeriodEndMillis();
        if (end != null) {
            long left = end - System.currentTimeMillis();
            // This check runs before notify, so an ended ticket is never posted or stored. With an
            // end 10 minutes ahead, left is 600000 ms and the notice removes itself after that.
            if (left <= 0L) {
                return;
            }
            builder.setTimeoutAfter(left);
        }
        try {
            manager.notify(notificationId(), builder.build());
        } catch (SecurityException denied) {
            // The permission was withdrawn after the caller's check: nothing is shown.
            return;
        }
        // Kept in the ticket_notification_store with the end of the active period, so the next
        // start of the app (BackgroundTask 0) withdraws it once that time has passed.
        jp.co.norladex.elnolio.Application app = jp.co.norladex.elnolio.Application.current;
        // Reached only after notify succeeded. When the end is unreadable or no app instance is
        // set, the posted notice gets no stored entry.
        if (end != null && app != null && app.ticketStore != null) {
            app.ticketStore.rememberNotified(notificationId(), end);
        }
    }
}

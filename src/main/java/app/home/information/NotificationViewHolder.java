package app.home.information;

import android.view.View;
import android.widget.TextView;

import z0.k0_2;

/**
 * Looks up its three child views once at construction, so binding reuses these fields for each
 * row.
 */
public final class NotificationViewHolder extends k0_2 {
    public final NotificationAdapter adapter;
    public final TextView dateText;
    public final View unreadBadge;
    public final TextView titleText;

    public NotificationViewHolder(NotificationAdapter notificationAdapter, View view) {
        super(view);
        this.adapter = notificationAdapter;
        View findViewById = view.findViewById(2131362923);
        x6.i.e(findViewById, "findViewById(...)");
        this.dateText = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131362922);
        x6.i.e(findViewById2, "findViewById(...)");
        // Needs no cast, since the adapter only changes its visibility.
        this.unreadBadge = findViewById2;
        View findViewById3 = view.findViewById(2131362924);
        x6.i.e(findViewById3, "findViewById(...)");
        this.titleText = (TextView) findViewById3;
    }
}

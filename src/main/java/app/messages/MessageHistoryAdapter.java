/*
 * Binds message-history rows from a cursor: the title, colored by read state, and the sent time as
 * text. Rows are inflated through the inflater field.
 */
package app.messages;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.quavalor.popinfo.sdk.baseui.PopinfoBaseListAdapter;

public final class MessageHistoryAdapter extends PopinfoBaseListAdapter {
    public LayoutInflater inflater;

    public MessageHistoryAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // Only a read value of exactly 1 gets the read color; 0 or any other value is shown as
        // unread.
        long read = cursor.getLong(cursor.getColumnIndex("read"));
        TextView titleView = view.findViewById(2131363029);
        if (titleView != null) {
            String title = cursor.getString(cursor.getColumnIndex("title"));
            titleView.setText(title);
            if (read == 1L) {
                int readColor = context.getColor(2131099817);
                titleView.setTextColor(readColor);
            } else {
                int unreadColor = context.getColor(2131099703);
                titleView.setTextColor(unreadColor);
            }
        }
        TextView dateView = view.findViewById(2131363028);
        if (dateView != null) {
            // sent is taken as milliseconds since the epoch. The formatter uses the default locale
            // and time zone, and HH is 24-hour, so 3:05 pm shows as 15:05.
            long sent = cursor.getLong(cursor.getColumnIndex("sent"));
            Date date = new Date(sent);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            String text = formatter.format(date);
            dateView.setText(text);
        }
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The constructor does not set inflater, so it must be assigned before the first row is
        // created.
        return this.inflater.inflate(2131558673, parent, false);
    }
}

// Stand-in for jp.quavalor.popinfo.sdk.baseui.PopinfoBaseListAdapter of the popinfo push SDK: a
// CursorAdapter over the message store with the SDK's row helpers.
package jp.quavalor.popinfo.sdk.baseui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.TextView;

public abstract class PopinfoBaseListAdapter extends CursorAdapter {

    public PopinfoBaseListAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    /** Unread titles in bold, read ones plain. */
    protected void setPopinfoListStyle(Context context, View row, TextView title, Long read) {
        boolean isRead = read != null && read != 0L;
        title.setTypeface(null, isRead ? Typeface.NORMAL : Typeface.BOLD);
    }

    /** The sent time (epoch ms) relative to now, e.g. "5 minutes ago". */
    protected String getFriendlyTime(Context context, long sent) {
        return DateUtils.getRelativeTimeSpanString(sent, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}

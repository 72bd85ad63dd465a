// Stand-in for jp.quavalor.popinfo.sdk.event.PopinfoEventTracker of the popinfo push SDK: the
// stand-in has no server to send to, so it keeps the events in memory (and logs them).
package jp.quavalor.popinfo.sdk.event;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.quavalor.popinfo.sdk.data.PopinfoEventItem;

public final class PopinfoEventTracker {

    /** Events tracked so far, as "type key=value,…". */
    public static final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    private PopinfoEventTracker() {
    }

    public static boolean trackEvent(Context context, String eventType, List<PopinfoEventItem> items) {
        return trackEvent(context, eventType, items, false);
    }

    /** Fails on an empty type unless unsafe is set. */
    public static boolean trackEvent(Context context, String eventType, List<PopinfoEventItem> items, boolean unsafe) {
        if (!unsafe && (eventType == null || eventType.isEmpty())) {
            return false;
        }
        StringBuilder line = new StringBuilder(String.valueOf(eventType));
        if (items != null) {
            for (PopinfoEventItem item : items) {
                line.append(' ').append(item.key).append('=').append(item.value);
            }
        }
        tracked.add(line.toString());
        Log.d("Popinfo", "trackEvent " + line);
        return true;
    }
}

// Stand-in for jp.quavalor.popinfo.sdk.PopinfoSegmentV2 of the popinfo push SDK: the segment
// choice dialog; e(segment, dialog, which) is its dialog button handler.
package jp.quavalor.popinfo.sdk;

import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;

public final class PopinfoSegmentV2 {

    public final Context context;
    public final String key;
    public final String[] values;

    public PopinfoSegmentV2(Context context, String key, String[] values) {
        this.context = context;
        this.key = key;
        this.values = values;
    }

    /** Stores the chosen value as the segment and closes the dialog. */
    public static void e(PopinfoSegmentV2 segment, DialogInterface dialog, int which) {
        if (segment != null && which >= 0 && segment.values != null && which < segment.values.length) {
            HashMap<String, String[]> chosen = new HashMap<>();
            chosen.put(segment.key, new String[]{segment.values[which]});
            PopinfoUtils.setSegments(segment.context, chosen);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

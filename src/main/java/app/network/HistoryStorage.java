/*
 * A static helper that reads the stored history, rebuilds it with the new item at the front, and
 * writes it back as JSON in one pass.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.ui.schedule.RouteInputHistoryItem;
import app.web.bridge.PrefKey;
import jp.co.norladex.elnolio.ui.plan.input.RouteInputHistory;

/**
 * Route input history, kept as RouteInputHistory JSON under ROUTE_INPUT_HISTORY in elnolioData
 * (the form ScheduleInputHistoryFragment reads).
 */
public final class HistoryStorage {
    private HistoryStorage() {
    }

    /** Puts item first; an equal earlier entry is removed so each pick appears once. */
    public static void save(Context context, RouteInputHistoryItem item) {
        // Mode 0 is Context.MODE_PRIVATE. The application context is used, not the caller's.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("elnolioData", 0);
        Gson gson = new Gson();
        RouteInputHistory history = gson.fromJson(prefs.getString(PrefKey.ROUTE_INPUT_HISTORY.name(), ""), RouteInputHistory.class);
        List<RouteInputHistoryItem> items = new ArrayList<>();
        items.add(item);
        // A null history or a null item list leaves just the new item in the list.
        if (history != null && history.getItems() != null) {
            for (RouteInputHistoryItem old : history.getItems()) {
                // Duplicates are judged by RouteInputHistoryItem.equals. With stored [A, B] and a
                // new B, the result is [B, A].
                if (!item.equals(old)) {
                    items.add(old);
                }
            }
        }
        // apply() writes in the background without reporting errors. No entry is ever dropped
        // here, so the list grows by one for each new distinct item.
        prefs.edit().putString(PrefKey.ROUTE_INPUT_HISTORY.name(), gson.toJson(new RouteInputHistory(items))).apply();
    }
}

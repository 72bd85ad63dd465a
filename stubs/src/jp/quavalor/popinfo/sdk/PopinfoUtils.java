// Stand-in for jp.quavalor.popinfo.sdk.PopinfoUtils of the popinfo push SDK: the SDK's message
// store (a small SQLite table with the columns the list adapters read) and a few helpers.
package jp.quavalor.popinfo.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.quavalor.popinfo.sdk.common.PopinfoCommonUtils;
import jp.quavalor.popinfo.sdk.data.PopinfoMessage;

public final class PopinfoUtils {

    public static final String TABLE = "messages";

    private static Store store;

    private PopinfoUtils() {
    }

    /** The message table: _id, sent, title, content, shop, url, icon, read, content_type, visible. */
    static final class Store extends SQLiteOpenHelper {
        Store(Context context) {
            super(context, "popinfo_messages.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, sent INTEGER NOT NULL DEFAULT 0,"
                    + " title TEXT, content TEXT, shop TEXT, url TEXT, icon TEXT, read INTEGER NOT NULL DEFAULT 0,"
                    + " content_type TEXT, visible INTEGER NOT NULL DEFAULT 1)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    static synchronized SQLiteDatabase db(Context context) {
        if (store == null) {
            store = new Store(context.getApplicationContext());
        }
        return store.getWritableDatabase();
    }

    /** Stores (or replaces) a message; used when a push message arrives. */
    public static long insertMessage(Context context, PopinfoMessage message) {
        ContentValues values = new ContentValues();
        if (message.id > 0) {
            values.put("_id", message.id);
        }
        values.put("sent", message.sent);
        values.put("title", message.title);
        values.put("content", message.content);
        values.put("url", message.url);
        values.put("icon", message.icon);
        values.put("read", message.read ? 1 : 0);
        values.put("content_type", message.contentType);
        values.put("visible", 1);
        return db(context).insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The visible messages, newest first. */
    public static Cursor getPopinfoMessageCursor(Context context) {
        return getPopinfoMessageCursor(context, true);
    }

    /** Newest first; only the visible ones when visibleOnly is set. */
    public static Cursor getPopinfoMessageCursor(Context context, boolean visibleOnly) {
        return db(context).query(TABLE, null, visibleOnly ? "visible = 1" : null, null, null, null, "sent DESC, _id DESC");
    }

    public static List<PopinfoMessage> getPopinfoAllMessages(Context context) {
        List<PopinfoMessage> list = new ArrayList<>();
        try (Cursor cursor = getPopinfoMessageCursor(context, false)) {
            while (cursor.moveToNext()) {
                PopinfoMessage message = new PopinfoMessage();
                message.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                message.sent = cursor.getLong(cursor.getColumnIndexOrThrow("sent"));
                message.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                message.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                message.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                message.icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
                message.contentType = cursor.getString(cursor.getColumnIndexOrThrow("content_type"));
                message.read = cursor.getInt(cursor.getColumnIndexOrThrow("read")) != 0;
                message.visible = cursor.getInt(cursor.getColumnIndexOrThrow("visible")) != 0;
                list.add(message);
            }
        }
        return list;
    }

    public static PopinfoMessage getPopinfoMessage(Context context, long id) {
        for (PopinfoMessage message : getPopinfoAllMessages(context)) {
            if (message.id == id) {
                return message;
            }
        }
        return null;
    }

    public static int getUnreadCount(Context context) {
        try (Cursor cursor = db(context).rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE read = 0 AND visible = 1", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public static boolean updateReadFlag(Context context, long id) {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        return db(context).update(TABLE, values, "_id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /** Writes the visible flags, row by row in the order of the cursor. */
    public static void updateVisible(Context context, Cursor cursor, boolean[] visible) {
        if (cursor == null || visible == null) {
            return;
        }
        SQLiteDatabase db = db(context);
        int position = cursor.getPosition();
        int row = 0;
        if (cursor.moveToFirst()) {
            do {
                if (row < visible.length) {
                    ContentValues values = new ContentValues();
                    values.put("visible", visible[row] ? 1 : 0);
                    db.update(TABLE, values, "_id = ?", new String[]{String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id")))});
                }
                row++;
            } while (cursor.moveToNext());
        }
        cursor.moveToPosition(position);
    }

    /** Keeps the user's segments (key and its values, comma-joined) in the SDK preferences. */
    public static void setSegments(Context context, HashMap<String, String[]> segments) {
        android.content.SharedPreferences.Editor editor = PopinfoCommonUtils.prefs(context).edit();
        for (Map.Entry<String, String[]> entry : segments.entrySet()) {
            editor.putString("segment." + entry.getKey(), String.join(",", entry.getValue()));
        }
        editor.apply();
    }

    /** Shows the drawable named icon, or the app's icon when there is none of that name. */
    public static void setIcon(Context context, ImageView view, String icon) {
        int id = 0;
        if (icon != null && !icon.isEmpty()) {
            id = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        }
        if (id == 0) {
            id = context.getApplicationInfo().icon;
        }
        if (id != 0) {
            view.setImageResource(id);
        }
    }
}

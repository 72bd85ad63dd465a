/*
 * Shows the Popinfo message history as a ListView over a message cursor. onInitialized builds the
 * screen and the adapter. refreshList fetches a fresh cursor and swaps it into the existing
 * adapter; it runs on onResume once the list exists and whenever the SDK reports an updated
 * message. The empty view is shown exactly when the cursor has no rows, and the last cursor is
 * closed in onDestroy.
 */
package jp.co.norladex.elnolio.ui.home.fanship;

import navigation.NavigationClickListener;

import app.messages.ListItemClickDispatcher;
import app.messages.MessageHistoryAdapter;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import jp.quavalor.popinfo.sdk.Popinfo;
import jp.quavalor.popinfo.sdk.PopinfoUiUtils;
import jp.quavalor.popinfo.sdk.PopinfoUtils;
import jp.quavalor.popinfo.sdk.baseui.PopinfoBaseList;

public class FanshipList extends PopinfoBaseList {

    /**
     * Both fields are null until onInitialized runs, and cursor always holds the most recently
     * fetched cursor.
     */
    public ListView listView;
    public Cursor cursor;

    @Override
    public final void onInitialized(boolean first) {
        setContentView(2131558668);
        ((ImageButton) findViewById(2131363015)).setOnClickListener(new NavigationClickListener(this, 2));

        // listView is looked up again in the layout just set, so a later call does not keep the
        // previous layout's list.
        listView = (ListView) findViewById(android.R.id.list);

        // ListItemClickDispatcher index 0 handles taps on rows.
        listView.setOnItemClickListener(new ListItemClickDispatcher(this, 0));
        cursor = PopinfoUtils.getPopinfoMessageCursor(this);
        final MessageHistoryAdapter fs = new MessageHistoryAdapter(this, cursor);
        // The adapter's inflater is assigned after construction and before the adapter is set on
        // the list.
        fs.inflater = LayoutInflater.from(this);
        listView.setAdapter(fs);

        // The empty placeholder is hidden when there is at least one message and shown when the
        // count is zero.
        if (cursor.getCount() > 0) {
            findViewById(android.R.id.empty).setVisibility(View.GONE);
        } else {
            findViewById(android.R.id.empty).setVisibility(View.VISIBLE);
        }
        // Opening the list clears the SDK's notification.
        PopinfoUiUtils.clearNotification(this);
    }

    /**
     * Relies on the CursorAdapter set in onInitialized. changeCursor also closes the cursor it
     * replaces, so only the newest one stays open.
     */
    public final void refreshList() {
        if (listView == null) {
            listView = (ListView) findViewById(android.R.id.list);
        }

        cursor = PopinfoUtils.getPopinfoMessageCursor(this);
        ((CursorAdapter) listView.getAdapter()).changeCursor(cursor);

        if (cursor.getCount() > 0) {
            findViewById(android.R.id.empty).setVisibility(View.GONE);
        } else {
            findViewById(android.R.id.empty).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back presses are ignored on this screen, and super is not called.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onMessageUpdated() {
        refreshList();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // listView stays null until onInitialized, so a resume before that skips the refresh.
        if (listView != null) {
            refreshList();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Popinfo.getPopinfoId(getApplicationContext());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the cursor still held; earlier cursors were already closed by changeCursor.
        if (cursor != null) {
            cursor.close();
        }
    }
}

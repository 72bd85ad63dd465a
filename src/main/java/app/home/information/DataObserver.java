package app.home.information;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jp.co.norladex.elnolio.domain.repository.entity.InformationSummary;
import jp.quavalor.popinfo.sdk.PopinfoUtilsAsync;

import kotlin.Unit;

/**
 * One-argument observer for NotificationTabFragment2. Kind 0 takes a message Cursor and other
 * kinds take a list of InformationSummary. Both end by updating the empty view and stopping the
 * refresh indicator.
 */
public final class DataObserver extends x6.j_2 implements w6.l_2 {
    public final int kind;
    public final NotificationTabFragment2 fragment;
    public final SwipeRefreshLayout refreshLayout;

    public DataObserver(NotificationTabFragment2 notificationTabFragment2, SwipeRefreshLayout swipeRefreshLayout, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = notificationTabFragment2;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationTabFragment2 notificationTabFragment2 = this.fragment;
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) obj;
                // The adapter is created in view setup, and a null here throws, so observation
                // must start after it exists.
                NotificationAdapter notificationAdapter = notificationTabFragment2.adapter;
                if (notificationAdapter == null) {
                    x6.i.l("adapter");
                    throw null;
                }
                z0.e_2 differ = notificationAdapter.d;
                FragmentActionLambda fragmentActionLambda = new FragmentActionLambda(notificationTabFragment2, 0);
                // A null cursor takes the same empty-view path as a cursor with no rows.
                if (cursor == null) {
                    Runnable runnable = new FunctionRunnable(fragmentActionLambda, 0);
                    differ.b(kotlin.collections.CollectionsKt.emptyList(), runnable);
                }
                else {
                    List<NotificationListItem> list2 = new ArrayList<>();
                    // A false moveToFirst means there are no rows, so the list stays empty. Column
                    // indices are looked up once, not once per row.
                    if (cursor.moveToFirst()) {
                        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("title");
                        int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("sent");
                        int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("read");
                        do {
                            long id = cursor.getLong(columnIndexOrThrow);
                            String title = cursor.getString(columnIndexOrThrow2);
                            x6.i.e(title, "getString(...)");
                            // sent becomes dateTime, so message rows always show a date and never
                            // the badge. Only a read value of exactly 1 counts as read; 0 or 2
                            // both give unread.
                            list2.add(new NotificationListItem(id, title, Long.valueOf(cursor.getLong(columnIndexOrThrow3)), cursor.getLong(columnIndexOrThrow4) == 1));
                        }
                        while (cursor.moveToNext());
                    }
                    differ.b(list2, new FunctionRunnable(fragmentActionLambda, 1));
                }
                NotificationTabFragment2.updateEmptyView(notificationTabFragment2, cursor == null || cursor.getCount() == 0);
                this.refreshLayout.setRefreshing(false);
                // After every cursor update, the unread count is queried again and reported
                // through unreadCountCallback.
                PopinfoUtilsAsync.getUnreadMessagesCount(notificationTabFragment2.h0(), notificationTabFragment2.unreadCountCallback);
                return Unit.INSTANCE;
            default:
                List<InformationSummary> list3 = (List) obj;
                NotificationAdapter notificationAdapter2 = notificationTabFragment2.adapter;
                if (notificationAdapter2 == null) {
                    x6.i.l("adapter");
                    throw null;
                }
                x6.i.c(list3);
                // Read flags come from readStatusManager's readIds, cast to a Set of string ids.
                notificationAdapter2.submitNotifications(list3, (Set) notificationTabFragment2.getViewModel().readStatusManager.readIds.getValue());
                // An empty list shows the empty view. Unlike kind 0, no unread-count query
                // follows.
                NotificationTabFragment2.updateEmptyView(notificationTabFragment2, list3.isEmpty());
                this.refreshLayout.setRefreshing(false);
                return Unit.INSTANCE;
        }
    }
}

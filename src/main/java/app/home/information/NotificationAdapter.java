package app.home.information;

import util.ArgsUtils;

import app.ui.callbacks.DispatchLambda;
import app.web.bridge.ElnolioUiUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jp.co.norladex.elnolio.domain.repository.entity.InformationSummary;

import unnamed.ClickHandler;

import z0.F_2;
import z0.k0_2;

/**
 * List adapter for notification rows, matched by id through NotificationDiffCallback.
 */
public final class NotificationAdapter extends F_2 {
    /**
     * Assigned when the first view is created. Binding reads it for colours and throws while it is
     * still null.
     */
    public Context context;
    public final DispatchLambda onItemClick;

    public NotificationAdapter(DispatchLambda dispatchLambda) {
        super(NotificationDiffCallback.callback);
        this.onItemClick = dispatchLambda;
    }

    @Override
    public final void g(k0_2 viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        Object obj = d.f.get(position);
        x6.i.e(obj, "getItem(...)");
        NotificationListItem item = (NotificationListItem) obj;
        NotificationAdapter adapter = holder.adapter;
        String string;
        // A null dateTime hides the date and shows the unread badge. Rows from submitNotifications
        // always have a null dateTime, so they never show a date.
        if (item.dateTime != null) {
            // The conversion uses the device's current time zone, so the same item can show a
            // different time after a zone change.
            string = LocalDateTime.ofInstant(Instant.ofEpochMilli(item.dateTime), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", Locale.getDefault()));
            x6.i.e(string, "format(...)");
        }
        else {
            string = "";
        }
        holder.dateText.setText(string);
        TextView dateText = holder.dateText;
        ElnolioUiUtils.setVisibleOrGone(dateText, item.dateTime != null);
        View unreadBadge = holder.unreadBadge;
        ElnolioUiUtils.setVisibleOrGone(unreadBadge, item.dateTime == null);
        holder.titleText.setText(item.title);
        // A new listener is attached on every bind, so a recycled holder's click carries the item
        // it now shows.
        holder.a.setOnClickListener(new ClickHandler(13, adapter, item));
        // Both branches set both colours on every bind, because holders are recycled. Skipping one
        // would leave the previous row's colour.
        if (item.read) {
            Context context = adapter.context;
            if (context == null) {
                x6.i.l("context");
                throw null;
            }
            holder.dateText.setTextColor(context.getColor(2131099815));
            Context context2 = adapter.context;
            if (context2 == null) {
                x6.i.l("context");
                throw null;
            }
            holder.titleText.setTextColor(context2.getColor(2131099815));
        }
        else {
            Context context = adapter.context;
            if (context == null) {
                x6.i.l("context");
                throw null;
            }
            holder.dateText.setTextColor(context.getColor(2131099730));
            Context context2 = adapter.context;
            if (context2 == null) {
                x6.i.l("context");
                throw null;
            }
            holder.titleText.setTextColor(context2.getColor(2131099743));
        }
    }

    @Override
    public final k0_2 i(ViewGroup parent, int viewType) {
        // Keeps the parent's context for the colour lookups done during binding.
        View inflate = ArgsUtils.inflateLayout(parent, 2131558573, parent, false);
        Context context = parent.getContext();
        x6.i.e(context, "getContext(...)");
        this.context = context;
        x6.i.c(inflate);
        return new NotificationViewHolder(this, inflate);
    }

    /**
     * Builds rows from information summaries. A row is read when its id, written as a decimal
     * string, is in readIds.
     */
    public final void submitNotifications(List list, Set readIds) {
        x6.i.f(list, "list");
        x6.i.f(readIds, "readIds");
        List<NotificationListItem> list2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (InformationSummary summary : (List<InformationSummary>) list) {
            // readIds holds string ids, so the numeric id is converted before the lookup; for
            // example, id 42 matches "42".
            list2.add(new NotificationListItem(summary.getId(), summary.getTitleJa(), null, readIds.contains(String.valueOf(summary.getId())) == true));
        }
        d.b(list2, null);
    }
}

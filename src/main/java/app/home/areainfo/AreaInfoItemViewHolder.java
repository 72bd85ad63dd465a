/*
 * Holds the label, title, thumbnail, price, subtitle and two layout views of one area info row.
 * Each view is looked up once, when the holder is built, so binding code and TicketPriceUpdater,
 * which writes the price text, can reach them directly.
 */
package app.home.areainfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import z0.k0_2;

public final class AreaInfoItemViewHolder extends k0_2 {
    public final View itemView;
    public final TextView labelText;
    public final TextView titleText;
    public final ImageView thumbnail;
    public final TextView ticketContentsPrice;
    public final LinearLayout container;
    public final TextView subtitleText;
    public final LinearLayout detailLayout;

    /**
     * Each lookup is cast to its field's type, so the row layout must contain a view of that type
     * under each of these ids, or construction fails.
     */
    public AreaInfoItemViewHolder(View view) {
        super(view);
        this.itemView = view;
        labelText = (TextView) view.findViewById(2131363402);
        titleText = (TextView) view.findViewById(2131363399);
        thumbnail = (ImageView) view.findViewById(2131363398);
        ticketContentsPrice = (TextView) view.findViewById(2131363400);
        container = (LinearLayout) view.findViewById(2131363413);
        subtitleText = (TextView) view.findViewById(2131363401);
        detailLayout = (LinearLayout) view.findViewById(2131363397);
    }
}

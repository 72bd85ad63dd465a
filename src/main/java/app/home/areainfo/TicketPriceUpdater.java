/*
 * Writes a formatted price into a row's ticketContentsPrice view when run. Without a discount it
 * writes the formatted price plus the suffix and colours the text with colorYellowOrange. With a
 * discount it combines the normal price, a divider label and the discounted price, and passes the
 * text and a character offset to applyTwoToneText. It starts a new line before the divider when
 * the one-line text is wider than the width given to the constructor.
 */
package app.home.areainfo;

import app.web.bridge.ElnolioUiUtils;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.o_2;

import java.text.DecimalFormat;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.SpecialItem;

public final class TicketPriceUpdater implements Runnable {
    public final DecimalFormat format;
    public final AreaInfoItemViewHolder holder;
    public final SpecialItem item;
    public final Context context;
    public final int width;
    public final String suffix;

    public TicketPriceUpdater(SpecialItem specialItem, Context context, AreaInfoItemViewHolder areaInfoItemViewHolder, DecimalFormat decimalFormat, String suffix, int width) {
        this.item = specialItem;
        this.context = context;
        this.holder = areaInfoItemViewHolder;
        this.format = decimalFormat;
        this.suffix = suffix;
        this.width = width;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int length;
        TextView priceView = this.holder.ticketContentsPrice;
        SpecialItem specialItem = this.item;
        Integer discountPrice = specialItem.getDiscountPrice();
        Context context = this.context;
        DecimalFormat decimalFormat = this.format;
        String suffix = this.suffix;
        // Only a null discount takes the plain path; a discount price of zero still produces the
        // combined text.
        if (discountPrice != null) {
            x6.i.c(context);
            String appendSuffix = o_2.o(decimalFormat.format(specialItem.getPrice()), suffix);
            String discountText = o_2.o(decimalFormat.format(specialItem.getDiscountPrice()), suffix);
            // width is in pixels; dividing by density gives dp, so 540 px at density 3.0 gives a
            // limit of 180.
            int maxWidth = (int) (this.width / context.getResources().getDisplayMetrics().density);
            String string = context.getString(R.string.contents_price_discount_portion_divider_label);
            String join = o_2.p(appendSuffix, string, discountText);
            if (appendSuffix == null) {
                length = 0;
            } else {
                length = appendSuffix.length();
            }
            // The offset is the length of the normal price text plus the divider length, with a
            // null price text counted as 0; for example, 6 characters of price and a 3-character
            // divider give 9.
            int length2 = string.length() + length;
            // The text width measured with the view's own Paint is also divided by density, so
            // both sides of the comparison are in dp.
            Paint paint = priceView.getPaint();
            float density = context.getResources().getDisplayMetrics().density;
            // Moves the discounted price to a new line when the single-line text is too wide.
            if (paint.measureText(join) / density > maxWidth) {
                String wrapped = appendSuffix + "\n" + string + discountText;
                // The inserted newline adds one character before the divider, so the offset grows
                // by one and still points at the start of the discounted price, e.g. 9 becomes 10.
                length2++;
                ElnolioUiUtils.applyTwoToneText(priceView, wrapped, length2);
                return;
            }
            ElnolioUiUtils.applyTwoToneText(priceView, join, length2);
            return;
        }
        x6.i.c(context);
        priceView.setText(decimalFormat.format(specialItem.getPrice()) + suffix);
        priceView.setTextColor(context.getColor(R.color.colorYellowOrange));
    }
}

/*
 * Shows one tab per TravelArea. i inflates the item view and wraps it in a ProgressViewHolder, and
 * g casts its holder back to that type. g then fills it with the area name, a click listener,
 * horizontal margins set by the tab's place in the row, and a background chosen by currentOrderId.
 * The areas list is kept by reference, and currentOrderId is public and mutable, so a caller can
 * change either before the next bind.
 */
package app.hotel.search;

import api.request.MenuClickListener;

import app.web.bridge.ElnolioUiUtils;

import app.campaign.TravelArea;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import app.ui.binding.FooterBinding;
import z0.M_2;
import z0.k0_2;

public final class TravelAreaAdapter extends M_2 {
    public final ArrayList<TravelArea> areas;
    public final TravelClickHandler clickListener;
    public int currentOrderId;

    public TravelAreaAdapter(ArrayList<TravelArea> areas, int currentOrderId, TravelClickHandler clickListener) {
        this.areas = areas;
        this.currentOrderId = currentOrderId;
        this.clickListener = clickListener;
    }

    /**
     * The view gets new MarginLayoutParams built from its current ones, which keep width and
     * height but set top and bottom margins to 0. requestLayout then applies the new margins.
     */
    public static void setHorizontalMargins(View view, int left, int right) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        marginLayoutParams.setMargins(left, 0, right, 0);
        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
    }

    @Override
    public final int a() {
        return this.areas.size();
    }

    @Override
    public final void g(k0_2 holder, int position) {
        ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
        ArrayList<TravelArea> areas = this.areas;
        TravelArea area = areas.get(position);
        FooterBinding binding = viewHolder.binding;
        ((AppCompatTextView) binding.secondaryView).setText(area.name);
        View itemView = viewHolder.a;
        itemView.setOnClickListener(new MenuClickListener(position, 2, this, area));
        Context context = itemView.getContext();
        int outerMargin = ElnolioUiUtils.dpToPx(context, 16.0F);
        Context context1 = itemView.getContext();
        int innerMargin = ElnolioUiUtils.dpToPx(context1, 4.0F);
        // The first and last tabs get the wider margin on their outer edge.
        if (position == 0) {
            // Position 0 is tested first, so a list with one area gives its only tab 16 on the
            // left and 4 on the right, never 16 on both sides. With three areas the (left, right)
            // pairs are (16,4), (4,4) and (4,16), which leaves 4+4 between neighbours.
            setHorizontalMargins(itemView, outerMargin, innerMargin);
        } else if (position == areas.size() - 1) {
            setHorizontalMargins(itemView, innerMargin, outerMargin);
        } else {
            setHorizontalMargins(itemView, innerMargin, innerMargin);
        }
        // Only the tab whose position equals currentOrderId gets the first background; every other
        // tab gets the second.
        binding.primaryView.setBackgroundResource(position == this.currentOrderId ? 2131230954 : 2131230961);
    }

    @Override
    public final k0_2 i(ViewGroup viewGroup, int viewType) {
        View view = A.h_2.d(viewGroup, 2131558585, viewGroup, false);
        // missingId always holds the id of the lookup being tried, so the exception below names
        // the first child view that was not found.
        int missingId = 2131361998;
        View planButton = i3.a_2.j(view, 2131361998);
        if (planButton != null) {
            missingId = 2131362837;
            AppCompatTextView appCompatTextView = (AppCompatTextView) i3.a_2.j(view, 2131362837);
            if (appCompatTextView != null) {
                return new ProgressViewHolder(new FooterBinding((FrameLayout) view, planButton, appCompatTextView, 9));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

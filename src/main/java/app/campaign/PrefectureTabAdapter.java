/*
 * Shows prefectureList as tabs in a RecyclerView, styling the tab at selectedIndex as selected
 * with bold coloured text and a visible primaryView, and every other tab with plain text and an
 * invisible primaryView. Each item's click is handled by a MenuClickListener given its position,
 * this adapter and its holder. Callers change prefectureList or selectedIndex and then call
 * refresh to redraw.
 */
package app.campaign;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.hotel.search.TravelClickHandler;
import api.request.MenuClickListener;
import app.ui.binding.FooterBinding;
import util.ArgsUtils;

/**
 * 都道府県タブアダプタ
 */
public final class PrefectureTabAdapter extends RecyclerView.Adapter {
    /**
     * Each element must be a PrefectureItem, because onBindViewHolder casts it. The list must
     * be non-null for getItemCount.
     */
    public ArrayList prefectureList;
    /**
     * Starts at 0, so the first tab is drawn as selected until it is changed.
     */
    public int selectedIndex;
    public final TravelClickHandler listener;

    public PrefectureTabAdapter(ArrayList prefectureList, TravelClickHandler listener) {
        this.prefectureList = prefectureList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.prefectureList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PrefectureViewHolder instances.
        PrefectureViewHolder prefectureViewHolder = (PrefectureViewHolder) holder;

        FooterBinding text = prefectureViewHolder.binding;

        AppCompatTextView appCompatTextView = (AppCompatTextView) text.secondaryView;
        View cLayout = text.primaryView;
        PrefectureItem favoriteTabTarget = (PrefectureItem) this.prefectureList.get(position);
        appCompatTextView.setText(favoriteTabTarget.name);
        prefectureViewHolder.itemView.setOnClickListener(new MenuClickListener(position,
                1, this, prefectureViewHolder));
        // Both branches set colour, typeface and visibility, since a recycled holder still carries
        // the styling of the tab it last showed.
        if (selectedIndex == position) {
            appCompatTextView.setTextColor(appCompatTextView.getContext().getColor(2131099822));
            appCompatTextView.setTypeface(Typeface.DEFAULT_BOLD);
            cLayout.setVisibility(View.VISIBLE);
            return;
        }
        appCompatTextView.setTextColor(appCompatTextView.getContext().getColor(2131099703));
        appCompatTextView.setTypeface(Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the view's space, so a tab's layout does not shift when
        // it loses selection.
        cLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without attaching it to the parent; the binding below needs both
        // child views to exist.
        View view = ArgsUtils.inflate(viewGroup, 2131558574, viewGroup, false);
        // missingId tracks which lookup failed, so the exception names the first required view
        // that is absent.
        int missingId = 2131361998;
        View primaryView = ViewBindings.findChildViewById(view, 2131361998);
        if (primaryView != null) {
            missingId = 2131362837;
            AppCompatTextView secondaryView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362837);
            if (secondaryView != null) {
                FooterBinding footerBinding = new FooterBinding((ConstraintLayout) view, primaryView, secondaryView, 8);
                return new PrefectureViewHolder(footerBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Redraws every tab after prefectureList or selectedIndex changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}

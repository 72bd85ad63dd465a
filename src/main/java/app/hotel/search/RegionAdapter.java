/*
 * Shows FromRegion thumbnails as cards. onCreateViewHolder inflates a card and wraps it in a
 * RegionViewHolder, and onBindViewHolder adds a click listener, sizes the card from its position
 * and displayMode, and loads the thumbnail with Picasso. Callers assign regions or displayMode
 * directly and then call refresh.
 */
package app.hotel.search;

import app.web.bridge.ElnolioUiUtils;

import app.startup.BannerSize;

import app.ui.binding.ToolbarBinding;

import util.ArgsUtils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import jp.co.norladex.elnolio.domain.repository.entity.FromRegion;

import adapter.ItemClickListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class RegionAdapter extends RecyclerView.Adapter {

    public final TravelClickHandler listener;
    /**
     * Holds FromRegion entries; onBindViewHolder casts each element, so any other type fails at
     * bind time.
     */
    public ArrayList regions;
    public BannerSize displayMode;

    public RegionAdapter(TravelClickHandler handler) {
        this.listener = handler;
        this.regions = new ArrayList();
        this.displayMode = BannerSize.ORIGINAL;
    }

    @Override
    public int getItemCount() {
        return this.regions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ArgsUtils.inflate(parent, 2131558584, parent, false);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362570);
        // A missing image view fails fast, naming its resource, instead of failing later on a null
        // dereference.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(2131362570);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CardView cardView = (CardView) view;
        ToolbarBinding toolbarBinding = new ToolbarBinding(6, imageView, cardView);
        return new RegionViewHolder(toolbarBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
        View itemView = regionViewHolder.itemView;
        // Set on every bind because holders are recycled; the listener captures the position the
        // holder was bound at.
        itemView.setOnClickListener(new ItemClickListener(this, position, 3));
        int regionsSize = this.regions.size();
        BannerSize displayMode = this.displayMode;
        // Only TEST_PATTERN passes a fixed width of screen width times 260 / 390 in integer math,
        // e.g. 1080 * 260 / 390 = 720 px; every other mode passes null.
        ElnolioUiUtils.setCardWidth(itemView, position, regionsSize,
                displayMode == BannerSize.TEST_PATTERN
                ? Integer.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels * 260 / 390) : null);
        RequestCreator request = Picasso.get().load(((FromRegion) this.regions.get(position)).getThumbnailUrl());
        request.placeholder(2131231369);
        request.into((ImageView) regionViewHolder.binding.contentView);
    }

    /** Redraws every card after regions or displayMode changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}

/*
 * Holds a ToolbarBinding for one region card, passing its root cast to CardView as the holder's
 * item view; RegionAdapter creates and binds it.
 */
package app.hotel.search;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarBinding;

public final class RegionViewHolder extends RecyclerView.ViewHolder {

    public final ToolbarBinding binding;

    public RegionViewHolder(ToolbarBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}

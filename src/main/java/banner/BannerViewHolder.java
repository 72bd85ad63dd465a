/*
 * Hands binding.root to RecyclerView as the row's itemView and keeps the binding, so the adapter
 * can reach the image without lookups.
 */
package banner;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageRowBinding;

/** A banner row of MultiTypeListAdapter (kind 1): the row's binding, whose image shows the banner. */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageRowBinding binding;

    public BannerViewHolder(ImageRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

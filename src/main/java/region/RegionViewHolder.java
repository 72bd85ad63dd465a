/*
 * Passes the row binding's root view to the superclass and keeps the binding so the adapter can
 * fill its views.
 */
package region;

import app.ui.binding.ImageTextBinding;
import z0.k0_2;

/** Holder of one region row (layout picker_regionpicker_list_item) in RecommendAdapter. */
public final class RegionViewHolder extends k0_2 {
    public final ImageTextBinding binding;

    public RegionViewHolder(ImageTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

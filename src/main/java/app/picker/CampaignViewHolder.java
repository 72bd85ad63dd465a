/*
 * Holds a row's ImageRowBinding, whose root becomes the item view, and the listener handed over by
 * CampaignListAdapter.
 */
package app.picker;

import app.ui.binding.ImageRowBinding;

public final class CampaignViewHolder extends z0.k0_2 {
   public final ImageRowBinding binding;
   public final w6.l_2 listener;

   public CampaignViewHolder(ImageRowBinding binding, w6.l_2 listener) {
      super(binding.root);
      this.binding = binding;
      this.listener = listener;
   }
}

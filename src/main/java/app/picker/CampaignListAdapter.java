/*
 * Shows campaigns as image rows. i inflates a row layout into an ImageRowBinding and wraps it in a
 * CampaignViewHolder. g fills that holder with the campaign's thumbnail and a click handler built
 * from the holder and the campaign. The listener field is copied into each holder when the holder
 * is created.
 */
package app.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageRowBinding;
import jp.co.norladex.elnolio.domain.repository.entity.Campaign;
import unnamed.ClickHandler;

public final class CampaignListAdapter extends z0.F_2 {
   /**
    * Read only in i, so a holder created before this is assigned keeps the older value.
    */
   public w6.l_2 listener;

   @Override
   public final void g(z0.k0_2 holder, int position) {
      CampaignViewHolder campaignHolder = (CampaignViewHolder)holder;
      Object item = this.d.f.get(position);
      x6.i.e(item, "getItem(...)");
      Campaign campaign = (Campaign)item;
      ImageRowBinding binding = campaignHolder.binding;
      com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(campaign.getThumbnailUrl());
      // The placeholder drawable shows while Picasso loads the thumbnail.
      request.placeholder(2131231369);
      request.into(binding.image);
      binding.root.setOnClickListener(new ClickHandler(4, campaignHolder, campaign));
   }

   @Override
   public final z0.k0_2 i(ViewGroup parent, int viewType) {
      View view = A.h_2.d(parent, 2131558688, parent, false);
      ImageView imageView = (ImageView)i3.a_2.j(view, 2131362607);
      if (imageView == null) {
         String resourceName = view.getResources().getResourceName(2131362607);
         // A row layout without the image view fails here, and the message names the missing
         // resource.
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         ImageRowBinding binding = new ImageRowBinding((ConstraintLayout)view, imageView, 2);
         return new CampaignViewHolder(binding, this.listener);
      }
   }

   public CampaignListAdapter(z0.b_2 diffCallback) {
      super(diffCallback);
   }
}

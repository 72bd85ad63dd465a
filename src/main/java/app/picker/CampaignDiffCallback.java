/*
 * Compares Campaign list items for the list adapter; both comparisons use Campaign.equals, so a
 * non-Campaign argument throws ClassCastException.
 */
package app.picker;

import jp.co.norladex.elnolio.domain.repository.entity.Campaign;

public final class CampaignDiffCallback extends z0.b_2 {
   @Override
   public final boolean a(Object oldItem, Object newItem) {
      return ((Campaign)oldItem).equals((Campaign)newItem);
   }

   @Override
   public final boolean b(Object oldItem, Object newItem) {
      return ((Campaign)oldItem).equals((Campaign)newItem);
   }
}

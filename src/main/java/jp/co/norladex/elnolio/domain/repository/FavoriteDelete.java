/*
 * Holds the one success string inside FavoriteDeleteData, the reply of IApiService.deleteFavorite;
 * equals, hashCode and toString all use that single field.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class FavoriteDelete {
   private String success;

   public String toString() {
      return "FavoriteDelete(success=" + success + ")";
   }

   public int hashCode() {
      // A null success throws here.
      return success.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteDelete)) {
         return false;
      }
      FavoriteDelete favoriteDelete = (FavoriteDelete) other;
      if (!i.a(success, favoriteDelete.success)) {
         return false;
      }
      return true;
   }
}

/*
 * Wraps one FavoriteDelete as response and is what deleteFavorite in IApiService returns;
 * hashCode, equals and toString defer to the wrapped object.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class FavoriteDeleteData {
   private FavoriteDelete response;

   public String toString() {
      return "FavoriteDeleteData(response=" + response + ")";
   }

   public int hashCode() {
      // Needs a non-null response, or this throws NullPointerException.
      return response.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteDeleteData)) {
         return false;
      }
      FavoriteDeleteData favoriteDeleteData = (FavoriteDeleteData) other;
      if (!i.a(response, favoriteDeleteData.response)) {
         return false;
      }
      return true;
   }
}

/*
 * Wraps one FavoriteAdd as response and hands hashCode, equals and toString on to it, so two
 * wrappers match when i.a accepts their responses.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class FavoriteAddData {
   private FavoriteAdd response;

   public String toString() {
      return "FavoriteAddData(response=" + response + ")";
   }

   public int hashCode() {
      // A null response throws NullPointerException here instead of hashing to 0.
      return response.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteAddData)) {
         return false;
      }
      FavoriteAddData favoriteAddData = (FavoriteAddData) other;
      if (!i.a(response, favoriteAddData.response)) {
         return false;
      }
      return true;
   }
}

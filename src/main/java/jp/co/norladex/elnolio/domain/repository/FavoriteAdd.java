/*
 * Carries the success and favorite_id strings of one reply as a value object; FavoriteAddData
 * holds one as its response, and equals, hashCode and toString all cover both fields.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class FavoriteAdd {
   private String success;
   private String favorite_id;

   public String toString() {
      return "FavoriteAdd(success=" + success + ", favorite_id=" + favorite_id + ")";
   }

   public int hashCode() {
      // Both fields must be non-null here or this throws; with "a" and "b" the result is 97*31+98
      // = 3105.
      int result = success.hashCode();
      result = result * 31 + favorite_id.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteAdd)) {
         return false;
      }
      FavoriteAdd favoriteAdd = (FavoriteAdd) other;
      if (!i.a(success, favoriteAdd.success)) {
         return false;
      }
      if (!i.a(favorite_id, favoriteAdd.favorite_id)) {
         return false;
      }
      return true;
   }
}

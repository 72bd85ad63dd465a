/*
 * Wraps an array of FavoriteModel as response, the reply type of getFavoriteModels in IApiService.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.util.Arrays;

import x6.i;

public final class FavoriteModelListData {
   private FavoriteModel[] response;

   public final FavoriteModel[] getResponse() {
      // Hands out the stored array, not a copy.
      return response;
   }

   public String toString() {
      // Arrays.toString prints a null array as "null" and an empty one as "[]"; otherwise it lists
      // each element's own toString.
      return "FavoriteModelListData(response=" + Arrays.toString(response) + ")";
   }

   public int hashCode() {
      return Arrays.hashCode(response);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteModelListData)) {
         return false;
      }
      FavoriteModelListData favoriteModelListData = (FavoriteModelListData) other;
      if (!i.a(response, favoriteModelListData.response)) {
         return false;
      }
      return true;
   }
}

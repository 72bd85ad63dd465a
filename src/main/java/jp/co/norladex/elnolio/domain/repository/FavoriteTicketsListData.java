/*
 * Wraps the FavoriteTickets array that IApiService.getFavoriteTickets returns as response.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.util.Arrays;

import x6.i;

public final class FavoriteTicketsListData {
   private FavoriteTickets[] response;

   public final FavoriteTickets[] getResponse() {
      // Returns the field array directly, so changes made through it alter this object's equality
      // and hash.
      return response;
   }

   public String toString() {
      return "FavoriteTicketsListData(response=" + Arrays.toString(response) + ")";
   }

   public int hashCode() {
      // Arrays.hashCode gives 0 for a null array; otherwise it starts from 1 and folds each
      // element's hash with 31.
      return Arrays.hashCode(response);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteTicketsListData)) {
         return false;
      }
      FavoriteTicketsListData favoriteTicketsListData = (FavoriteTicketsListData) other;
      if (!i.a(response, favoriteTicketsListData.response)) {
         return false;
      }
      return true;
   }
}

/*
 * Pairs an id with one FavoriteCoupon named ticket, and FavoriteCouponsListData holds an array of
 * these; equals, hashCode and toString cover both fields and call the nested coupon's own methods
 * in turn.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class FavoriteCoupons {
   private String id;
   private FavoriteCoupon ticket;

   public final String getId() {
      return id;
   }

   public final FavoriteCoupon getTicket() {
      return ticket;
   }

   public String toString() {
      return "FavoriteCoupons(id=" + id + ", ticket=" + ticket + ")";
   }

   public int hashCode() {
      // Needs non-null id and ticket; the coupon's eight-field hash is added after id's hash times
      // 31.
      int result = id.hashCode();
      result = result * 31 + ticket.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteCoupons)) {
         return false;
      }
      FavoriteCoupons favoriteCoupons = (FavoriteCoupons) other;
      if (!i.a(id, favoriteCoupons.id)) {
         return false;
      }
      if (!i.a(ticket, favoriteCoupons.ticket)) {
         return false;
      }
      return true;
   }
}

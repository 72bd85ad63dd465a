/*
 * Holds one ticket's seven strings plus a discontinued flag, each with a getter, and
 * FavoriteTickets nests one as its ticket. Its hashCode and equals cover all eight fields in
 * declaration order, so two tickets are equal only when every field matches.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class FavoriteTicket {
   private String id;
   private String name;
   private String stamp;
   private String overview;
   private String main_photo;
   private String price;
   private String discount_price;
   private boolean is_discontinued;

   public final String getId() {
      return id;
   }

   public final String getName() {
      return name;
   }

   public final String getStamp() {
      return stamp;
   }

   public final String getOverview() {
      return overview;
   }

   public final String getMainPhoto() {
      return main_photo;
   }

   public final String getPrice() {
      return price;
   }

   public final String getDiscountPrice() {
      return discount_price;
   }

   public final boolean isDiscontinued() {
      return is_discontinued;
   }

   public String toString() {
      return "FavoriteTicket(id=" + id + ", name=" + name + ", stamp=" + stamp + ", overview=" + overview + ", main_photo=" + main_photo + ", price=" + price + ", discount_price=" + discount_price + ", is_discontinued=" + is_discontinued + ")";
   }

   public int hashCode() {
      // Every string but stamp must be non-null or this throws; a null stamp adds 0 at its step
      // instead.
      int result = id.hashCode();
      result = result * 31 + name.hashCode();
      result = result * 31 + (stamp == null ? 0 : stamp.hashCode());
      result = result * 31 + overview.hashCode();
      result = result * 31 + main_photo.hashCode();
      result = result * 31 + price.hashCode();
      result = result * 31 + discount_price.hashCode();
      // The flag is the last term: 1231 for true, 1237 for false.
      result = result * 31 + Boolean.hashCode(is_discontinued);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteTicket)) {
         return false;
      }
      FavoriteTicket favoriteTicket = (FavoriteTicket) other;
      // Checks run in the order hashCode folds the fields, and the first pair that i.a rejects
      // returns false.
      if (!i.a(id, favoriteTicket.id)) {
         return false;
      }
      if (!i.a(name, favoriteTicket.name)) {
         return false;
      }
      if (!i.a(stamp, favoriteTicket.stamp)) {
         return false;
      }
      if (!i.a(overview, favoriteTicket.overview)) {
         return false;
      }
      if (!i.a(main_photo, favoriteTicket.main_photo)) {
         return false;
      }
      if (!i.a(price, favoriteTicket.price)) {
         return false;
      }
      if (!i.a(discount_price, favoriteTicket.discount_price)) {
         return false;
      }
      // The primitive flag is compared with != because it has no null case.
      if (is_discontinued != favoriteTicket.is_discontinued) {
         return false;
      }
      return true;
   }
}

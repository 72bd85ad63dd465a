/*
 * Holds one coupon's seven strings and a discontinued flag as a value object, and FavoriteCoupons
 * nests one as its ticket. Getters expose id, name, stamp, overview, main_photo and the flag,
 * while price and discount_price are reached only through toString, hashCode and equals.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class FavoriteCoupon {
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

   public final boolean isDiscontinued() {
      return is_discontinued;
   }

   public String toString() {
      return "FavoriteCoupon(id=" + id + ", name=" + name + ", stamp=" + stamp + ", overview=" + overview + ", main_photo=" + main_photo + ", price=" + price + ", discount_price=" + discount_price + ", is_discontinued=" + is_discontinued + ")";
   }

   public int hashCode() {
      // Folds every field in declaration order with a factor of 31, so each of the seven strings
      // must be non-null or this throws NullPointerException.
      int result = id.hashCode();
      result = result * 31 + name.hashCode();
      result = result * 31 + stamp.hashCode();
      result = result * 31 + overview.hashCode();
      result = result * 31 + main_photo.hashCode();
      result = result * 31 + price.hashCode();
      result = result * 31 + discount_price.hashCode();
      // Boolean.hashCode adds 1231 for true and 1237 for false, so two coupons that differ only in
      // is_discontinued hash apart.
      result = result * 31 + Boolean.hashCode(is_discontinued);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteCoupon)) {
         return false;
      }
      FavoriteCoupon favoriteCoupon = (FavoriteCoupon) other;
      // Fields are checked in the order hashCode folds them, and the first pair that i.a rejects
      // returns false; the flag at the end is compared with != because a primitive has no null
      // case.
      if (!i.a(id, favoriteCoupon.id)) {
         return false;
      }
      if (!i.a(name, favoriteCoupon.name)) {
         return false;
      }
      if (!i.a(stamp, favoriteCoupon.stamp)) {
         return false;
      }
      if (!i.a(overview, favoriteCoupon.overview)) {
         return false;
      }
      if (!i.a(main_photo, favoriteCoupon.main_photo)) {
         return false;
      }
      if (!i.a(price, favoriteCoupon.price)) {
         return false;
      }
      if (!i.a(discount_price, favoriteCoupon.discount_price)) {
         return false;
      }
      if (is_discontinued != favoriteCoupon.is_discontinued) {
         return false;
      }
      return true;
   }
}

/*
 * Holds one region entry (a thumbnail URL, a link, a display format and an Integer order) with
 * value equality over all four. Getters expose three of the fields; order takes part only in
 * equals, hashCode and toString. Any field may be null: equality uses Intrinsics.areEqual and
 * hashing substitutes 0 for null.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FromRegion {
   private String thumbnail_url;
   private String link;
    private String display_format;
   private Integer order;

   public final String getDisplayFormat() {
      return this.display_format;
   }
   public final String getLink() { return this.link; }

   public final String getThumbnailUrl() {
      return this.thumbnail_url;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof FromRegion)) {
            return false;
         } else {
            FromRegion region = (FromRegion)other;
            if (!Intrinsics.areEqual(this.thumbnail_url, region.thumbnail_url)) {
               return false;
            } else if (!Intrinsics.areEqual(this.link, region.link)) {
               return false;
            } else if (!Intrinsics.areEqual(this.display_format, region.display_format)) {
               return false;
            } else if (!Intrinsics.areEqual(this.order, region.order)) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return true;
      }
   }

   /**
    * Null-safe 31-fold over the four fields in declaration order; with every field null the result
    * is ((0*31+0)*31+0)*31+0 = 0.
    */
   public int hashCode() {
      String thumbnailUrl = this.thumbnail_url;
      int result = (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode()) * 31;
      String link = this.link;
      result = (result + (link == null ? 0 : link.hashCode())) * 31;
      String displayFormat = this.display_format;
      result = (result + (displayFormat == null ? 0 : displayFormat.hashCode())) * 31;
      Integer order = this.order;
      return result + (order != null ? order.hashCode() : 0);
   }

   public String toString() {
      String thumbnailUrl = this.thumbnail_url;
      String link = this.link;
      String displayFormat = this.display_format;
      Integer order = this.order;
        // The labels use the underlying field names such as thumbnail_url, not the getter names.
        StringBuilder builder = new StringBuilder("FromRegion(thumbnail_url=");
      builder.append(thumbnailUrl);
      builder.append(", link=");
      builder.append(link);
      builder.append(", display_format=");
      builder.append(displayFormat);
      builder.append(", order=");
      builder.append(order);
      builder.append(')');
      return builder.toString();
   }
}

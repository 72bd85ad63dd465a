/*
 * Holds one notice record. It has a description, an int id, a display window as two long values, a
 * Japanese title, detail text and URL, and a lastm_modified_at long. Equality compares all eight
 * fields, with id and the longs by value and the strings through Intrinsics.areEqual, and hashCode
 * folds the same eight in the same order. Getters expose only the title, detail and URL.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlin.jvm.internal.Intrinsics;

public final class Information {
   private String description;
   private int id;
   private long display_date_from;
   private long display_date_to;
   private String title_ja;
   private String information_detail_ja;

    public final String getInformationDetailJa() { return this.information_detail_ja; }

    public final String getTitleJa() { return this.title_ja; }

   /**
    * url_ja is declared just below this getter; a Java method may read a field declared later in
    * the class.
    */
   public final String getUrlJa() { return url_ja; }
   private String url_ja;
   private long lastm_modified_at;

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Information)) {
            return false;
         } else {
            Information information = (Information)other;
            // Checks the fields in the same order that hashCode folds them and returns false at
            // the first one that differs.
            if (!Intrinsics.areEqual(this.description, information.description)) {
               return false;
            } else if (this.id != information.id) {
               return false;
            } else if (this.display_date_from != information.display_date_from) {
               return false;
            } else if (this.display_date_to != information.display_date_to) {
               return false;
            } else if (!Intrinsics.areEqual(this.title_ja, information.title_ja)) {
               return false;
            } else if (!Intrinsics.areEqual(this.information_detail_ja, information.information_detail_ja)) {
               return false;
            } else if (!Intrinsics.areEqual(this.url_ja, information.url_ja)) {
               return false;
            } else if (this.lastm_modified_at != information.lastm_modified_at) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // The four string fields are dereferenced directly, so hashing needs description, title_ja,
      // information_detail_ja and url_ja non-null, even though equals accepts nulls.
      int descriptionHash = this.description.hashCode();
      // An int serves as its own hash, the same value Integer.hashCode would give.
      int idHash = this.id;
      // Long.hashCode XORs the high and low 32 bits, so a display_date_from of 4294967296 hashes
      // to 1, the same as a value of 1. equals still tells them apart because it compares the full
      // longs.
      int fromHash = Long.hashCode(this.display_date_from);
      int toHash = Long.hashCode(this.display_date_to);
      int titleHash = this.title_ja.hashCode();
      int detailHash = this.information_detail_ja.hashCode();
      int urlHash = this.url_ja.hashCode();
      int modifiedHash = Long.hashCode(this.lastm_modified_at);
      return (((((((descriptionHash * 31 + idHash) * 31 + fromHash) * 31 + toHash) * 31 + titleHash) * 31 + detailHash) * 31 + urlHash) * 31 + modifiedHash);
   }

   public String toString() {
      String description = this.description;
      int id = this.id;
      long displayDateFrom = this.display_date_from;
      long displayDateTo = this.display_date_to;
      String titleJa = this.title_ja;
      String informationDetailJa = this.information_detail_ja;
      String urlJa = this.url_ja;
      long lastmModifiedAt = this.lastm_modified_at;
      StringBuilder builder = new StringBuilder("Information(description=");
      builder.append(description);
      builder.append(", id=");
      builder.append(id);
      builder.append(", display_date_from=");
      builder.append(displayDateFrom);
      builder.append(", display_date_to=");
      builder.append(displayDateTo);
      builder.append(", title_ja=");
      builder.append(titleJa);
      builder.append(", information_detail_ja=");
      builder.append(informationDetailJa);
      builder.append(", url_ja=");
      builder.append(urlJa);
      builder.append(", lastm_modified_at=");
      builder.append(lastmModifiedAt);
      builder.append(')');
      return builder.toString();
   }
}

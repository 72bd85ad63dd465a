/*
 * Serializable summary of a notice: the id, the display window as two longs, and the Japanese
 * title. Equality compares id and the two longs by value and title_ja through Intrinsics.areEqual.
 * hashCode folds the same four fields in the same order. Only id and the title have getters.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class InformationSummary implements Serializable {
   private int id;
   private long display_date_from;
   private long display_date_to;
   private String title_ja;

   public final int getId() {
      return this.id;
   }

   public final String getTitleJa() {
      return this.title_ja;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof InformationSummary)) {
            return false;
         } else {
            InformationSummary summary = (InformationSummary)other;
            if (this.id != summary.id) {
               return false;
            } else if (this.display_date_from != summary.display_date_from) {
               return false;
            } else if (this.display_date_to != summary.display_date_to) {
               return false;
            } else if (!Intrinsics.areEqual(this.title_ja, summary.title_ja)) {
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
      // Integer.hashCode returns the id itself, so idHash equals id.
      int idHash = Integer.hashCode(this.id);
      int fromHash = Long.hashCode(this.display_date_from);
      int toHash = Long.hashCode(this.display_date_to);
      // title_ja is dereferenced directly, so hashing needs a non-null title even though equals
      // accepts null. With id 1, both dates 0 and a title hashing to h, the result is
      // ((1*31+0)*31+0)*31 + h = 29791 + h.
      return ((idHash * 31 + fromHash) * 31 + toHash) * 31 + this.title_ja.hashCode();
   }

   public String toString() {
      int id = this.id;
      long displayDateFrom = this.display_date_from;
      long displayDateTo = this.display_date_to;
      String titleJa = this.title_ja;
      StringBuilder builder = new StringBuilder("InformationSummary(id=");
      builder.append(id);
      builder.append(", display_date_from=");
      builder.append(displayDateFrom);
      builder.append(", display_date_to=");
      builder.append(displayDateTo);
      builder.append(", title_ja=");
      builder.append(titleJa);
      builder.append(')');
      return builder.toString();
   }
}

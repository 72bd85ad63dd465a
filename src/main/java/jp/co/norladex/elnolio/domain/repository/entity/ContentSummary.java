/*
 * Groups three Spot arrays (spots, models and tickets) into one value, with equals, hashCode and
 * toString over the three in that order. Hashing and printing go through java.util.Arrays, so they
 * read the array elements rather than the array object.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.util.Arrays;

import jp.co.norladex.elnolio.domain.repository.Spot;

import kotlin.jvm.internal.Intrinsics;

public final class ContentSummary {
   private Spot[] spots;
   private Spot[] models;
   private Spot[] tickets;

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ContentSummary)) {
            return false;
         } else {
            ContentSummary summary = (ContentSummary)other;
            if (!Intrinsics.areEqual(this.spots, summary.spots)) {
               return false;
            } else if (!Intrinsics.areEqual(this.models, summary.models)) {
               return false;
            } else if (!Intrinsics.areEqual(this.tickets, summary.tickets)) {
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
      // Arrays.hashCode returns 0 for a null array and otherwise folds the element hashes, so a
      // null field contributes 0 to the result.
      int spotsHash = Arrays.hashCode(this.spots);
      int modelsHash = Arrays.hashCode(this.models);
      int ticketsHash = Arrays.hashCode(this.tickets);
      return (spotsHash * 31 + modelsHash) * 31 + ticketsHash;
   }

   public String toString() {
      // Arrays.toString prints the elements in brackets, or the text null for a null array,
      // instead of the array's identity string.
      String spots = Arrays.toString(this.spots);
      String models = Arrays.toString(this.models);
      String tickets = Arrays.toString(this.tickets);
      StringBuilder builder = new StringBuilder("ContentSummary(spots=");
      builder.append(spots);
      builder.append(", models=");
      builder.append(models);
      builder.append(", tickets=");
      builder.append(tickets);
      builder.append(')');
      return builder.toString();
   }
}

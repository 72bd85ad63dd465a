/*
 * Wraps an array of InformationSummary under the field response. hashCode and toString go through
 * java.util.Arrays, so they read the elements and handle a null array. The getter returns the
 * array object itself.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class InformationSummaryData implements Serializable {
   private InformationSummary[] response;

   public final InformationSummary[] getResponse() {
      return this.response;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof InformationSummaryData)) {
            return false;
         } else {
            InformationSummaryData data = (InformationSummaryData)other;
            if (!Intrinsics.areEqual(this.response, data.response)) {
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
      // Arrays.hashCode yields 0 for a null array and otherwise combines each element's
      // InformationSummary.hashCode.
      return Arrays.hashCode(this.response);
   }

   public String toString() {
      String response = Arrays.toString(this.response);
       return "InformationSummaryData(response=" + response + ")";
   }
}

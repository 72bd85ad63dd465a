/*
 * Wraps a single Information under the field response and delegates equality and hashing to it.
 * equals tolerates a null response through Intrinsics.areEqual, but hashCode calls
 * response.hashCode() directly. It therefore needs a non-null response, along with the string
 * fields that Information.hashCode dereferences.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlin.jvm.internal.Intrinsics;

public final class InformationData {
   private Information response;

   public final Information getResponse() {
      return this.response;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof InformationData)) {
            return false;
         } else {
            InformationData data = (InformationData)other;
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
      return this.response.hashCode();
   }

   public String toString() {
      Information response = this.response;
      StringBuilder builder = new StringBuilder("InformationData(response=");
      builder.append(response);
      builder.append(')');
      return builder.toString();
   }
}

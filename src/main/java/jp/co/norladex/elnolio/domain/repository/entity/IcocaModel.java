/*
 * Immutable carrier of three nullable strings that Gson maps to the JSON keys tel_kinkyu,
 * fanship_id and icoca_idi. The no-argument constructor yields an instance with all three null.
 * Equality, hash and text form are null-safe over the three fields in order.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class IcocaModel {
   /**
    * SerializedName sets the JSON key Gson reads and writes for this field, so renaming the Java
    * field leaves the JSON form unchanged.
    */
   @SerializedName(
      value = "tel_kinkyu"
   )
   private final String telKinkyu;
   @SerializedName(
      value = "fanship_id"
   )
   private final String fanshipId;
   @SerializedName(
      value = "icoca_idi"
   )
   private final String icocaIdi;

   /**
    * Chains to the three-argument constructor, so each final field is still assigned exactly once.
    */
   public IcocaModel() {
      this(null, null, null);
   }

   public IcocaModel(String telKinkyu, String fanshipId, String icocaIdi) {
      this.telKinkyu = telKinkyu;
      this.fanshipId = fanshipId;
      this.icocaIdi = icocaIdi;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof IcocaModel)) {
            return false;
         } else {
            IcocaModel model = (IcocaModel)other;
            if (!Intrinsics.areEqual(this.telKinkyu, model.telKinkyu)) {
               return false;
            } else if (!Intrinsics.areEqual(this.fanshipId, model.fanshipId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.icocaIdi, model.icocaIdi)) {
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
    * Null fields contribute 0, so an all-null model, as the no-argument constructor builds, hashes
    * to 0.
    */
   public int hashCode() {
      String telKinkyu = this.telKinkyu;
      int result = (telKinkyu == null ? 0 : telKinkyu.hashCode()) * 31;
      String fanshipId = this.fanshipId;
      result = (result + (fanshipId == null ? 0 : fanshipId.hashCode())) * 31;
      String icocaIdi = this.icocaIdi;
      return result + (icocaIdi != null ? icocaIdi.hashCode() : 0);
   }

   public String toString() {
      String telKinkyu = this.telKinkyu;
      String fanshipId = this.fanshipId;
      String icocaIdi = this.icocaIdi;
      StringBuilder builder = new StringBuilder("IcocaModel(telKinkyu=");
      builder.append(telKinkyu);
      builder.append(", fanshipId=");
      builder.append(fanshipId);
      builder.append(", icocaIdi=");
      builder.append(icocaIdi);
      builder.append(')');
      return builder.toString();
   }
}

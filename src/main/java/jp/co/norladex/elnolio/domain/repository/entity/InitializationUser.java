/*
 * Gson maps the three fields to the JSON keys init_type, app_or_web and temp_token_id. The
 * constructor fixes init_type to "new" and app_or_web to "app" and takes only the temporary token
 * id. Because two fields are constant literals, instances differ only in tempTokenId for equality
 * and hashing.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InitializationUser {
   @SerializedName(
      value = "init_type"
   )
   private final String initType;
   @SerializedName(
      value = "app_or_web"
   )
   private final String platform;
   @SerializedName(
      value = "temp_token_id"
   )
   private final String tempTokenId;

   /**
    * tempTokenId may be null, while the other two fields always get literals; that is why hashCode
    * below can dereference them without a null check.
    */
   public InitializationUser(String tempTokenId) {
      this.initType = "new";
      this.platform = "app";
      this.tempTokenId = tempTokenId;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof InitializationUser)) {
            return false;
         } else {
            InitializationUser user = (InitializationUser)other;
            if (!Intrinsics.areEqual(this.initType, user.initType)) {
               return false;
            } else if (!Intrinsics.areEqual(this.platform, user.platform)) {
               return false;
            } else if (!Intrinsics.areEqual(this.tempTokenId, user.tempTokenId)) {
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
      // With a null token the result is ("new".hashCode() * 31 + "app".hashCode()) * 31 + 0 =
      // (108960 * 31 + 96801) * 31 = 107711391.
      int initTypeHash = this.initType.hashCode();
      int platformHash = this.platform.hashCode();
      String tempTokenId = this.tempTokenId;
      int tokenHash;
      if (tempTokenId == null) {
         tokenHash = 0;
      } else {
         tokenHash = tempTokenId.hashCode();
      }

      return (initTypeHash * 31 + platformHash) * 31 + tokenHash;
   }

   public String toString() {
      String initType = this.initType;
      String platform = this.platform;
      String tempTokenId = this.tempTokenId;
        StringBuilder builder = new StringBuilder("InitializationUser(initType=");
      builder.append(initType);
      builder.append(", platform=");
      builder.append(platform);
      builder.append(", tempTokenId=");
      builder.append(tempTokenId);
      builder.append(')');
      return builder.toString();
   }
}

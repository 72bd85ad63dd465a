/*
 * Holds four strings, id, model_id, model_name and thumbnail, each with a getter, and
 * FavoriteModelListData carries an array of them. Its equals, hashCode and toString cover all four
 * fields in declaration order.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class FavoriteModel {
   private String id;
   private String model_id;
   private String model_name;
   private String thumbnail;

   public final String getId() {
      return id;
   }

   public final String getModelId() {
      return model_id;
   }

   public final String getModelName() {
      return model_name;
   }

   public final String getThumbnail() {
      return thumbnail;
   }

   public String toString() {
      return "FavoriteModel(id=" + id + ", model_id=" + model_id + ", model_name=" + model_name + ", thumbnail=" + thumbnail + ")";
   }

   public int hashCode() {
      // Every field must be non-null. With "a", "b", "c", "d": ((97*31+98)*31+99)*31+100 =
      // 2987074.
      int result = id.hashCode();
      result = result * 31 + model_id.hashCode();
      result = result * 31 + model_name.hashCode();
      result = result * 31 + thumbnail.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteModel)) {
         return false;
      }
      FavoriteModel favoriteModel = (FavoriteModel) other;
      // Returns false at the first field pair that i.a rejects, starting with id.
      if (!i.a(id, favoriteModel.id)) {
         return false;
      }
      if (!i.a(model_id, favoriteModel.model_id)) {
         return false;
      }
      if (!i.a(model_name, favoriteModel.model_name)) {
         return false;
      }
      if (!i.a(thumbnail, favoriteModel.thumbnail)) {
         return false;
      }
      return true;
   }
}

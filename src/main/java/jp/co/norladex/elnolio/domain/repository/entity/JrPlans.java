/*
 * Holds six lists of FromRegion entries, one per starting region from from_kansai to from_chubu,
 * and reports whether all of them are empty. Each list is reachable through two getters, a
 * getFromX name and a shorter name. Both return the same list object, so changes made through one
 * show through the other. isEmpty, isHidden and hashCode dereference every list, so all six must
 * be non-null, while equals and toString accept nulls.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class JrPlans {
   private ArrayList<FromRegion> from_kansai;
   private  ArrayList<FromRegion> from_shutoken;

   /**
    * from_hokuriku through from_chubu are declared further down; getters may read fields declared
    * later in the class.
    */
   public final ArrayList<FromRegion> getFromChubu() { return this.from_chubu; }

   public final ArrayList<FromRegion> getFromChugokuShikoku() {
      return this.from_chugoku_shikoku;
   }

   public final ArrayList<FromRegion> getFromHokuriku() {
      return this.from_hokuriku;
   }

   public final ArrayList<FromRegion> getFromKansai() {
      return this.from_kansai;
   }

   public final ArrayList<FromRegion> getFromKyushu() {
      return this.from_kyushu;
   }

   private ArrayList<FromRegion> from_hokuriku;
   private ArrayList<FromRegion> from_chugoku_shikoku;
   private ArrayList<FromRegion> from_kyushu;
   private ArrayList<FromRegion> from_chubu;

   public final ArrayList<FromRegion> getFromShutoken() {
      return this.from_shutoken;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof JrPlans)) {
            return false;
         } else {
            JrPlans plans = (JrPlans)other;
            // Lists compare element by element, relying on FromRegion.equals, and the first region
            // list that differs returns false.
            if (!Intrinsics.areEqual(this.from_kansai, plans.from_kansai)) {
               return false;
            } else if (!Intrinsics.areEqual(this.from_shutoken, plans.from_shutoken)) {
               return false;
            } else if (!Intrinsics.areEqual(this.from_hokuriku, plans.from_hokuriku)) {
               return false;
            } else if (!Intrinsics.areEqual(this.from_chugoku_shikoku, plans.from_chugoku_shikoku)) {
               return false;
            } else if (!Intrinsics.areEqual(this.from_kyushu, plans.from_kyushu)) {
               return false;
            } else if (!Intrinsics.areEqual(this.from_chubu, plans.from_chubu)) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return true;
      }
   }

   public final boolean isEmpty() {
      // && stops at the first non-empty list, so a single entry in from_kansai returns false
      // without touching the other five.
      if (this.from_kansai.isEmpty() && this.from_shutoken.isEmpty() && this.from_hokuriku.isEmpty() &&
      this.from_chugoku_shikoku.isEmpty() && this.from_kyushu.isEmpty() && this.from_chubu.isEmpty()) {
         return true;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Folds the six list hashes in field order with multiplier 31. Six empty lists, each hashing
      // to 1, give 1, then 32, 993, 30784, 954305 and finally 29583456.
      return (((((this.from_kansai.hashCode() * 31 + this.from_shutoken.hashCode()) * 31
      + this.from_hokuriku.hashCode()) * 31 + this.from_chugoku_shikoku.hashCode()) * 31
      + this.from_kyushu.hashCode()) * 31 + this.from_chubu.hashCode());
   }

   public String toString() {
      ArrayList fromKansai = this.from_kansai;
      ArrayList fromShutoken = this.from_shutoken;
      ArrayList fromHokuriku = this.from_hokuriku;
      ArrayList fromChugokuShikoku = this.from_chugoku_shikoku;
      ArrayList fromKyushu = this.from_kyushu;
      ArrayList fromChubu = this.from_chubu;
      StringBuilder builder = new StringBuilder("JrPlans(from_kansai=");
      builder.append(fromKansai);
      builder.append(", from_shutoken=");
      builder.append(fromShutoken);
      builder.append(", from_hokuriku=");
      builder.append(fromHokuriku);
      builder.append(", from_chugoku_shikoku=");
      builder.append(fromChugokuShikoku);
      builder.append(", from_kyushu=");
      builder.append(fromKyushu);
      builder.append(", from_chubu=");
      builder.append(fromChubu);
      builder.append(')');
      return builder.toString();
   }

   /** True when there is no plan to show: all six lists are empty (same as isEmpty). */
   public final boolean isHidden() {
      return isEmpty();
   }

   /** The per-region lists under the names the travel tab reads them by. */
   public final ArrayList<FromRegion> getKansai() {
      // Returns the same list object as getFromKansai. The other short getters pair up the same
      // way, with getChushikoku returning from_chugoku_shikoku.
      return this.from_kansai;
   }

   public final ArrayList<FromRegion> getShutoken() {
      return this.from_shutoken;
   }

   public final ArrayList<FromRegion> getHokuriku() {
      return this.from_hokuriku;
   }

   public final ArrayList<FromRegion> getChushikoku() {
      return this.from_chugoku_shikoku;
   }

   public final ArrayList<FromRegion> getKyushu() {
      return this.from_kyushu;
   }

   public final ArrayList<FromRegion> getChubu() {
      return this.from_chubu;
   }
}

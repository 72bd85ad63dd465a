/*
 * Serializable content block for one area: id, name, and arrays of model summaries, tickets,
 * coupons and trending spots. equals checks these six fields in declaration order and returns
 * false at the first mismatch. hashCode folds the same six with multiplier 31, and toString prints
 * them in that order. No getters are declared.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;
import java.util.Arrays;

import jp.co.norladex.elnolio.domain.repository.entity.ModelSummary;

import x6.i;

public final class AreaDetailContentAll implements Serializable {
    private String id;

    private String name;

    private ModelSummary[] models;

    private PrefectureTicket[] tickets;

    private Coupon[] coupons;

    private Spot[] trending_spots;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AreaDetailContentAll)) {
            return false;
        } else {
            if (!i.a(id, ((AreaDetailContentAll) other).id)){
                return false;
            } else if (!i.a(name, ((AreaDetailContentAll) other).name)) {
                return false;
            } else if (!i.a(models, ((AreaDetailContentAll) other).models)) {
                return false;
            } else if (!i.a(tickets, ((AreaDetailContentAll) other).tickets)) {
                return false;
            } else if (!i.a(coupons, ((AreaDetailContentAll) other).coupons)) {
                return false;
            } else return i.a(trending_spots, ((AreaDetailContentAll) other).trending_spots);
        }
    }

    @Override
    public final int hashCode() {
        // id and name are dereferenced directly, so both must be non-null before hashing. The four
        // arrays go through Arrays.hashCode, which yields 0 for null.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        // The array terms hash element by element, so each ModelSummary, PrefectureTicket, Coupon
        // and Spot runs its own hashCode here. Coupon's hashCode reads its id field directly.
        result = 31 * result + (Arrays.hashCode(models));
        result = 31 * result + (Arrays.hashCode(tickets));
        result = 31 * result + (Arrays.hashCode(coupons));
        result = 31 * result + (Arrays.hashCode(trending_spots));
        return result;
    }

    @Override
    public final String toString() {
        String idText = id;
        String nameText = name;
        String modelsText = Arrays.toString(models);
        String ticketsText = Arrays.toString(tickets);
        String couponsText = Arrays.toString(coupons);
        String trendingSpotsText = Arrays.toString(trending_spots);
        // Arrays.toString renders each element through its own toString, or prints "null" when the
        // array is null.
        return "AreaDetailContentAll(id=" + idText + ", name=" + nameText + ", models=" + modelsText + ", tickets=" + ticketsText + ", coupons=" + couponsText + ", trending_spots=" + trendingSpotsText + ")";
    }
}

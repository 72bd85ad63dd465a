/*
 * Holds an array of Spot in the field list, with value-style equals, hashCode and toString.
 * Because the class implements Serializable, writing an instance also needs its Spot elements to
 * be serializable.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.h_2;

import java.io.Serializable;
import java.util.Arrays;

import jp.co.norladex.elnolio.domain.repository.Spot;

import x6.i;

public final class SpotSummaryList implements Serializable {
    private Spot[] list;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpotSummaryList)) {
            return false;
        }
        if (!i.a(this.list, ((SpotSummaryList) obj).list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.list);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each Spot's own text, or "null" for a null array, instead of the
        // array's identity string.
        return h_2.n("SpotSummaryList(list=", Arrays.toString(this.list), ")");
    }
}

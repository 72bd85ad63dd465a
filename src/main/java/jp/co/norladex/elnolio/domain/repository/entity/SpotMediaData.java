/*
 * Wraps an array of SpotMedia in the field response and gives it value-style equals, hashCode and
 * toString built from that array.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.h_2;

import java.util.Arrays;

import x6.i;

public final class SpotMediaData {
    private SpotMedia[] response;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpotMediaData)) {
            return false;
        }
        if (!i.a(this.response, ((SpotMediaData) obj).response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes element by element, so arrays with equal contents give equal
        // codes, and a null array gives 0.
        return Arrays.hashCode(this.response);
    }

    @Override
    public final String toString() {
        return h_2.n("SpotMediaData(response=", Arrays.toString(this.response), ")");
    }
}

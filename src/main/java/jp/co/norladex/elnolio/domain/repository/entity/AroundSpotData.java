/*
 * Wraps an array of AroundSpot entries as response, comparing it with i.a and hashing and printing
 * it by content through Arrays.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.util.Arrays;

import x6.i;

public final class AroundSpotData {
    private AroundSpot[] response;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof jp.co.norladex.elnolio.domain.repository.entity.AroundSpotData) ? false : i
                    .a(this.response, ((jp.co.norladex.elnolio.domain.repository.entity
                            .AroundSpotData) other).response);
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode combines element hashes in order, so reordering the same spots changes
        // the hash; a null array yields 0.
        return Arrays.hashCode(this.response);
    }

    @Override
    public final String toString() {
        String response = Arrays.toString(this.response);
        return "AroundSpotData(response=" + response + ")";
    }
}

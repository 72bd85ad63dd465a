/*
 * Wraps a single AreaSpotList under response, passing equality through i.a and sending hashing and
 * text form straight to the wrapped object.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.io.Serializable;

import x6.i;

public final class AreaSpotListData implements Serializable {
    private AreaSpotList response;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof AreaSpotListData) ? false : i.a(this.response,
                    ((AreaSpotListData) other).response);
        }
    }

    @Override
    public final int hashCode() {
        // Calls response.hashCode() directly, so response must be non-null, and the result equals
        // the wrapped list's own hash.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "AreaSpotListData(response=" + this.response + ")";
    }
}

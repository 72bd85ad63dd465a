/*
 * Envelope holding one TravelHome under response. equals, hashCode and toString pass through to
 * it.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseTabiwaTravelHome {

    private TravelHome response;

    public final TravelHome getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseTabiwaTravelHome)) {
            return false;
        }
        return Intrinsics.areEqual(this.response, ((ResponseTabiwaTravelHome) obj).response);
    }

    @Override
    public final int hashCode() {
        // Throws on a null response; otherwise returns TravelHome's own hash.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "ResponseTabiwaTravelHome(response=" + this.response + ")";
    }

    /** The wrapped TravelHome, under the name the travel tab reads it by: same as getResponse. */
    public final TravelHome getTravelHome() {
        return this.response;
    }
}

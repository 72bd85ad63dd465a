/*
 * Wraps a TicketCollection under response and derives equality, hash and text from it. The class
 * has no getter.
 */
package jp.co.norladex.elnolio.domain.repository;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendTickets {
    private TicketCollection response;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendTickets)) {
            return false;
        }
        return Intrinsics.areEqual(this.response, ((RecommendTickets) other).response);
    }

    public final int hashCode() {
        // Requires a non-null response, whose hashCode is called directly.
        return this.response.hashCode();
    }

    public final String toString() {
        return "RecommendTickets(response=" + this.response + ")";
    }
}

/*
 * Wraps a single PurchasedTicketsResponse under the field response, and takes equality, hash and
 * text from that one value.
 */
package jp.co.norladex.elnolio.domain.repository;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasedTickets {
    private PurchasedTicketsResponse response;

    public final PurchasedTicketsResponse getResponse() {
        return this.response;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof PurchasedTickets) || !Intrinsics.areEqual(this.response, ((PurchasedTickets) other).response) ? false : true;
    }

    public int hashCode() {
        // Expects a non-null response, since its hashCode is called directly and a null one throws
        // NullPointerException.
        return this.response.hashCode();
    }

    public String toString() {
        return "PurchasedTickets(response=" + this.response + ')';
    }
}

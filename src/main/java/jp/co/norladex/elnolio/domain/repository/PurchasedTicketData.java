/*
 * Wraps a single PurchasedTicket under the field response, and takes equality, hash and text from
 * that one value.
 */
package jp.co.norladex.elnolio.domain.repository;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasedTicketData {
    private PurchasedTicket response;

    public final PurchasedTicket getResponse() {
        return this.response;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof PurchasedTicketData) || !Intrinsics.areEqual(this.response, ((PurchasedTicketData) other).response) ? false : true;
    }

    /**
     * Expects a non-null response, since its hashCode is called directly and a null one throws
     * NullPointerException.
     */
    public int hashCode() {
        return this.response.hashCode();
    }

    public String toString() {
        return "PurchasedTicketData(response=" + this.response + ')';
    }
}

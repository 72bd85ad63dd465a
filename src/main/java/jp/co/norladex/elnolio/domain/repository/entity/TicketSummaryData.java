/*
 * Wraps a TicketSummary array in the field response with value-style equals, hashCode and
 * toString.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.h_2;

import java.util.Arrays;

import x6.i;

public final class TicketSummaryData {
    private TicketSummary[] response;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketSummaryData)) {
            return false;
        }
        if (!i.a(this.response, ((TicketSummaryData) obj).response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.response);
    }

    @Override
    public final String toString() {
        // Arrays.toString lists each TicketSummary through its own toString, so the output nests
        // their full field text; a null array prints "null".
        return h_2.n("TicketSummaryData(response=", Arrays.toString(this.response), ")");
    }
}

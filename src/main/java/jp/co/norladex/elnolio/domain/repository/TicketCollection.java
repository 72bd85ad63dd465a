/*
 * Pairs a list of RecommendTicket entries with an AiTourism value that may be null, and gives both
 * value-based equals, hashCode and toString.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.util.List;

import jp.co.norladex.elnolio.domain.repository.entity.AiTourism;

import x6.i;

public final class TicketCollection {
    private AiTourism ai_tourism;
    private List<RecommendTicket> ticket_collections;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketCollection)) {
            return false;
        }
        if (!i.a(this.ticket_collections, ((TicketCollection) other).ticket_collections)) {
            return false;
        }
        if (!i.a(this.ai_tourism, ((TicketCollection) other).ai_tourism)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list must be non-null to hash. ai_tourism may be null and then counts as 0.
        // List.hashCode depends on element order, so the same tickets in another order hash
        // differently.
        int result = this.ticket_collections.hashCode();
        AiTourism aiTourism = this.ai_tourism;
        result = result * 31 + (aiTourism == null ? 0 : aiTourism.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        List list = this.ticket_collections;
        AiTourism aiTourism = this.ai_tourism;
        // String concatenation prints the list through its toString and prints a null ai_tourism
        // as null.
        return "TicketCollection(ticket_collections=" + list + ", ai_tourism=" + aiTourism + ")";
    }
}

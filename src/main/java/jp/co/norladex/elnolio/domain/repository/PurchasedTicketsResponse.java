/*
 * Pairs an OnlyOneTicketUsableResponse with a list of TicketStatus entries. It exposes both
 * through getters and derives equality, hash and text from the pair.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.util.List;

import jp.co.norladex.elnolio.domain.repository.entity.TicketStatus;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasedTicketsResponse {
    private OnlyOneTicketUsableResponse only_one_ticket_usable;
    private List<TicketStatus> tickets;

    public final OnlyOneTicketUsableResponse getOnlyOneTicketUsable() {
        return this.only_one_ticket_usable;
    }

    /**
     * Returns the list as a raw List, so callers see the elements as Object and must cast them to
     * TicketStatus.
     */
    public final List getTickets() {
        return this.tickets;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasedTicketsResponse)) {
            return false;
        }
        PurchasedTicketsResponse p = (PurchasedTicketsResponse) other;
        if (!Intrinsics.areEqual(this.only_one_ticket_usable, p.only_one_ticket_usable)) {
            return false;
        }
        // Delegates to the list's own equals, which by the List contract compares the elements in
        // order.
        return Intrinsics.areEqual(this.tickets, p.tickets);
    }

    public int hashCode() {
        // Both fields must be non-null here. The result is the tickets hash plus 31 times the
        // only_one_ticket_usable hash; for example, hashes of 5 and 2 give 5 + 62 = 67.
        return this.tickets.hashCode() + (this.only_one_ticket_usable.hashCode() * 31);
    }

    public String toString() {
        OnlyOneTicketUsableResponse onlyOneTicketUsableResponse = this.only_one_ticket_usable;
        List<TicketStatus> list = this.tickets;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PurchasedTicketsResponse(only_one_ticket_usable=");
        stringBuilder.append(onlyOneTicketUsableResponse);
        stringBuilder.append(", tickets=");
        stringBuilder.append(list);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}

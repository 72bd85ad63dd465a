/*
 * Models a recommendation group with an id, a name and an array of Ticket, plus the nested
 * TicketType enum of four categories. equals, hashCode and toString give the class value
 * semantics. The ticket array is fed through java.util.Arrays for both the hash and the text.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.Arrays;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendTicket {


    private String id;
    private String name;
    private Ticket[] tickets;

    /**
     * $ENTRIES wraps values(), so it lists the four constants in declaration order.
     */
    public enum TicketType {
        COUPON,
        TRANSPORTATION,
        GOURMET,
        TOURISM_EXPERIENCE;

        private static final EnumEntries<TicketType> $ENTRIES = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion();

        public static final class Companion {
        }

        // Ordinal-to-branch mapping used by switches over TicketType
        public static final class WhenMappings {
            /**
             * Indexed by ordinal, this array holds a 1-based branch number for each constant.
             * TRANSPORTATION has ordinal 1, so slot 1 holds 2, and any slot left unset stays 0.
             */
            public static final int[] $EnumSwitchMapping$0;

            static {
                int[] mapping = new int[TicketType.values().length];
                // Each assignment sits in its own try block. If a constant is missing at run time,
                // the NoSuchFieldError skips only that slot and the other slots are still filled.
                try {
                    mapping[TicketType.COUPON.ordinal()] = 1;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[TicketType.TRANSPORTATION.ordinal()] = 2;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[TicketType.GOURMET.ordinal()] = 3;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[TicketType.TOURISM_EXPERIENCE.ordinal()] = 4;
                } catch (NoSuchFieldError e) {
                }
                $EnumSwitchMapping$0 = mapping;
            }
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendTicket)) {
            return false;
        }
        RecommendTicket r = (RecommendTicket) other;
        if (!Intrinsics.areEqual(this.id, r.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, r.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.tickets, r.tickets);
    }

    /**
     * Expects a non-null id, because its hashCode is called directly. Arrays.hashCode yields 0 for
     * a null tickets array and otherwise depends on each Ticket's hash.
     */
    public final int hashCode() {
        return Arrays.hashCode(this.tickets) + o_2.j(this.id.hashCode() * 31, this.name, 31);
    }

    public final String toString() {
        String id = this.id;
        String name = this.name;
        // Arrays.toString lists each Ticket, or gives null for a null array.
        String ticketsText = Arrays.toString(this.tickets);
        StringBuilder sb = new StringBuilder("RecommendTicket(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", tickets=");
        sb.append(ticketsText);
        sb.append(")");
        return sb.toString();
    }
}

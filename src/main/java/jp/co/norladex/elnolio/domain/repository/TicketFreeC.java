/*
 * Holds an int named fee_a together with its display text, and compares, hashes and prints them as
 * a value.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import x6.i;

public final class TicketFreeC implements Serializable {
    private String display;
    private int fee_a;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketFreeC)) {
            return false;
        }
        if (this.fee_a != ((TicketFreeC) other).fee_a) {
            return false;
        }
        if (!i.a(this.display, ((TicketFreeC) other).display)) {
            return false;
        }
        return true;
    }

    /**
     * For example, fee_a 10 with display "C" hashes to 10 * 31 + 67 = 377, since Integer.hashCode
     * returns the int itself. display must be non-null.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.fee_a);
        return result * 31 + this.display.hashCode();
    }

    @Override
    public final String toString() {
        return "TicketFreeC(fee_a=" + this.fee_a + ", display=" + this.display + ")";
    }
}

/*
 * Holds an int named fee_a together with its display text, and compares, hashes and prints them as
 * a value.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import x6.i;

public final class TicketFreeA implements Serializable {
    private String display;
    private int fee_a;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketFreeA)) {
            return false;
        }
        if (this.fee_a != ((TicketFreeA) other).fee_a) {
            return false;
        }
        if (!i.a(this.display, ((TicketFreeA) other).display)) {
            return false;
        }
        return true;
    }

    /**
     * Integer.hashCode returns the int itself, so fee_a 300 with display "A" hashes to 300 * 31 +
     * 65 = 9365. display must be non-null.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.fee_a);
        return result * 31 + this.display.hashCode();
    }

    @Override
    public final String toString() {
        return "TicketFreeA(fee_a=" + this.fee_a + ", display=" + this.display + ")";
    }
}

/*
 * Holds an int price together with its display text, and compares, hashes and prints them as a
 * value.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import x6.i;

public final class TicketPrice implements Serializable {
    private String display;
    private int price;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketPrice)) {
            return false;
        }
        if (this.price != ((TicketPrice) other).price) {
            return false;
        }
        if (!i.a(this.display, ((TicketPrice) other).display)) {
            return false;
        }
        return true;
    }

    /**
     * Integer.hashCode returns the int itself, so price 500 with display "A" hashes to 500 * 31 +
     * 65 = 15565. display must be non-null.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.price);
        return result * 31 + this.display.hashCode();
    }

    @Override
    public final String toString() {
        return "TicketPrice(price=" + this.price + ", display=" + this.display + ")";
    }
}

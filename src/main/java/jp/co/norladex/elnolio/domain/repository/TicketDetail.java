/*
 * Holds one ticket detail: id, name, type, an array of serial numbers and a consumed value. It has
 * getters for id, name and the serial array, plus value-based equals, hashCode and toString over
 * all five fields.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;
import java.util.Arrays;

import x6.i;

public final class TicketDetail implements Serializable {
    private String consumed;
    private String id;
    private String name;
    private String[] serial_number;
    private String type;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this object's hash
     * and text.
     */
    public final String[] getSerialNumber() {
        return serial_number;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketDetail)) {
            return false;
        }
        if (!i.a(this.id, ((TicketDetail) other).id)) {
            return false;
        }
        if (!i.a(this.name, ((TicketDetail) other).name)) {
            return false;
        }
        if (!i.a(this.type, ((TicketDetail) other).type)) {
            return false;
        }
        if (!i.a(this.serial_number, ((TicketDetail) other).serial_number)) {
            return false;
        }
        if (!i.a(this.consumed, ((TicketDetail) other).consumed)) {
            return false;
        }
        return true;
    }

    /**
     * Nests the multiply-by-31 steps in the order id, name, type, serial_number, consumed. Every
     * field except serial_number is dereferenced and must be non-null. Arrays.hashCode hashes the
     * array by its contents and gives 0 for null.
     */
    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        result = ((result * 31 + this.name.hashCode()) * 31 + this.type.hashCode()) * 31 + Arrays.hashCode(this.serial_number);
        return result * 31 + this.consumed.hashCode();
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String type = this.type;
        // Arrays.toString prints the serial numbers as [s1, s2] rather than the array's identity
        // text.
        String serialNumber = Arrays.toString(this.serial_number);
        String consumed = this.consumed;
        StringBuilder sb = new StringBuilder("TicketDetail(id=");
        sb.append(id).append(", name=").append(name).append(", type=").append(type).append(", serial_number=").append(serialNumber).append(", consumed=").append(consumed).append(")");
        return sb.toString();
    }
}

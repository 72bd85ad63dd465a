/*
 * Groups a ticket attribute's id, name, value, price and four fee objects, with getters only for
 * name and value. equals, hashCode and toString go through the fields in one fixed order. Hashing
 * and printing delegate to TicketPrice and the TicketFree classes, whose own methods combine an
 * int with its display text.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import x6.i;

public final class TicketAttribute implements Serializable {
    private TicketFreeA fee_a;
    private TicketFreeB fee_b;
    private TicketFreeC fee_c;
    private TicketFreeD fee_d;
    private String id;
    private String name;
    private TicketPrice price;
    private Integer value;

    public final String getName() {
        return name;
    }

    /**
     * The value is a boxed Integer, so it may be null; hashCode maps a null value to 0.
     */
    public final Integer getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketAttribute)) {
            return false;
        }
        if (!i.a(this.id, ((TicketAttribute) other).id)) {
            return false;
        }
        if (!i.a(this.name, ((TicketAttribute) other).name)) {
            return false;
        }
        if (!i.a(this.value, ((TicketAttribute) other).value)) {
            return false;
        }
        if (!i.a(this.price, ((TicketAttribute) other).price)) {
            return false;
        }
        if (!i.a(this.fee_a, ((TicketAttribute) other).fee_a)) {
            return false;
        }
        if (!i.a(this.fee_b, ((TicketAttribute) other).fee_b)) {
            return false;
        }
        if (!i.a(this.fee_c, ((TicketAttribute) other).fee_c)) {
            return false;
        }
        if (!i.a(this.fee_d, ((TicketAttribute) other).fee_d)) {
            return false;
        }
        return true;
    }

    /**
     * name and value are null-guarded, but id, price and all four fee fields are dereferenced, so
     * each must be present to hash. Each nested hash comes from that class's own hashCode, which
     * also reads its display string.
     */
    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        result = result * 31 + this.price.hashCode();
        result = result * 31 + this.fee_a.hashCode();
        result = result * 31 + this.fee_b.hashCode();
        result = result * 31 + this.fee_c.hashCode();
        result = result * 31 + this.fee_d.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        Integer value = this.value;
        // price and the fee fields are appended through their own toString, giving nested text
        // such as price=TicketPrice(price=500, display=...).
        Object price = this.price;
        Object feeA = this.fee_a;
        Object feeB = this.fee_b;
        Object feeC = this.fee_c;
        Object feeD = this.fee_d;
        StringBuilder sb = new StringBuilder("TicketAttribute(id=");
        sb.append(id).append(", name=").append(name).append(", value=").append(value).append(", price=").append(price).append(", fee_a=").append(feeA).append(", fee_b=").append(feeB).append(", fee_c=").append(feeC).append(", fee_d=").append(feeD).append(")");
        return sb.toString();
    }
}

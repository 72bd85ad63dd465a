/*
 * Holds one ticket-use record as private fields that this class never assigns itself, since it
 * declares no constructor or setter. Part of it is read through getters. Every field, including
 * those without a getter, takes part in equals, hashCode and toString. Reference fields are
 * compared through i.a and primitives with !=, and hashCode folds the fields together in
 * declaration order.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;
import java.util.Arrays;

import x6.i;

/**
 * Serializable covers this object's own fields, so serializing an instance also needs the
 * TicketDetail and TicketAttribute objects it refers to to be serializable, or the write fails at
 * runtime.
 */
public final class TicketUse implements Serializable {
    private boolean success;
    private String timestamp;
    /**
     * hashCode calls hashCode on this field with no null check, so it must be set before an
     * instance is hashed.
     */
    private TicketDetail ticket_detail;
    private String section_map;
    private int background_color;
    private String ticket_type;
    private String valid_from_theday;
    private String expire_at;
    private String current_at;
    private String label;
    private int quantity;
    private String type_id;
    private String type_code;
    /**
     * Kept as a raw array, so toString and hashCode go through Arrays to work on the element
     * contents rather than on the array reference.
     */
    private TicketAttribute[] attribute;
    private String serial_number;
    private String stock_date;
    private String stock_category;
    private int ticket_count;
    private int ticket_unused_count;
    private int ticket_used_count;
    private String device_id;
    private String user_name;
    private boolean time_ticket_flag;
    private String active_period_end;

    public final int getBackgroundColor() {
        return this.background_color;
    }

    public final String getCurrentAt() {
        return this.current_at;
    }

    public final String getActivePeriodEnd() {
        return this.active_period_end;
    }

    public final String getExpireAt() {
        return this.expire_at;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getSectionMap() {
        return section_map;
    }

    public final String getStockCategory() {
        return stock_category;
    }

    public final String getStockDate() {
        return stock_date;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes this
     * object's state and its hashCode.
     */
    public final TicketAttribute[] getAttribute() {
        return this.attribute;
    }

    public final TicketDetail getTicketDetail() {
        return this.ticket_detail;
    }

    public final String getTicketType() {
        return this.ticket_type;
    }

    public final int getTicketCount() {
        return ticket_count;
    }

    public final int getTicketUsedCount() {
        return ticket_used_count;
    }

    public final String getUserName() {
        return user_name;
    }

    public final boolean getTimeTicketFlag() {
        return time_ticket_flag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails instanceof and falls through to false. Because the class is final,
        // no subclass can make the check one-sided.
        if ((other instanceof TicketUse)) {
            TicketUse other_ = (TicketUse) other;
            // Fields are checked in declaration order and the first mismatch returns false at
            // once, so later fields are never examined.
            if (this.success != other_.success) {
                return false;
            }
            if (!i.a(this.timestamp, other_.timestamp)) {
                return false;
            }
            if (!i.a(this.ticket_detail, other_.ticket_detail)) {
                return false;
            }
            if (!i.a(this.section_map, other_.section_map)) {
                return false;
            }
            if (this.background_color != other_.background_color) {
                return false;
            }
            if (!i.a(this.ticket_type, other_.ticket_type)) {
                return false;
            }
            if (!i.a(this.valid_from_theday, other_.valid_from_theday)) {
                return false;
            }
            if (!i.a(this.expire_at, other_.expire_at)) {
                return false;
            }
            if (!i.a(this.current_at, other_.current_at)) {
                return false;
            }
            if (!i.a(this.label, other_.label)) {
                return false;
            }
            if (this.quantity != other_.quantity) {
                return false;
            }
            if (!i.a(this.type_id, other_.type_id)) {
                return false;
            }
            if (!i.a(this.type_code, other_.type_code)) {
                return false;
            }
            // The two attribute arrays go through the same i.a check as the scalar fields, not
            // through Arrays.
            if (!i.a(this.attribute, other_.attribute)) {
                return false;
            }
            if (!i.a(this.serial_number, other_.serial_number)) {
                return false;
            }
            if (!i.a(this.stock_date, other_.stock_date)) {
                return false;
            }
            if (!i.a(this.stock_category, other_.stock_category)) {
                return false;
            }
            if (this.ticket_count != other_.ticket_count) {
                return false;
            }
            if (this.ticket_unused_count != other_.ticket_unused_count) {
                return false;
            }
            if (this.ticket_used_count != other_.ticket_used_count) {
                return false;
            }
            if (!i.a(this.device_id, other_.device_id)) {
                return false;
            }
            if (!i.a(this.user_name, other_.user_name)) {
                return false;
            }
            if (this.time_ticket_flag != other_.time_ticket_flag) {
                return false;
            }
            if (!i.a(this.active_period_end, other_.active_period_end)) {
                return false;
            }
            // Reached only when all fields have matched.
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TicketUse(success=");
        builder.append(this.success);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", ticket_detail=");
        builder.append(this.ticket_detail);
        builder.append(", section_map=");
        builder.append(this.section_map);
        builder.append(", background_color=");
        builder.append(this.background_color);
        builder.append(", ticket_type=");
        builder.append(this.ticket_type);
        builder.append(", valid_from_theday=");
        builder.append(this.valid_from_theday);
        builder.append(", expire_at=");
        builder.append(this.expire_at);
        builder.append(", current_at=");
        builder.append(this.current_at);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", type_id=");
        builder.append(this.type_id);
        builder.append(", type_code=");
        builder.append(this.type_code);
        builder.append(", attribute=");
        // Arrays.toString prints the elements, or the text "null" for a null array, instead of the
        // array's identity string.
        builder.append(Arrays.toString(this.attribute));
        builder.append(", serial_number=");
        builder.append(this.serial_number);
        builder.append(", stock_date=");
        builder.append(this.stock_date);
        builder.append(", stock_category=");
        builder.append(this.stock_category);
        builder.append(", ticket_count=");
        builder.append(this.ticket_count);
        builder.append(", ticket_unused_count=");
        builder.append(this.ticket_unused_count);
        builder.append(", ticket_used_count=");
        builder.append(this.ticket_used_count);
        builder.append(", device_id=");
        builder.append(this.device_id);
        builder.append(", user_name=");
        builder.append(this.user_name);
        builder.append(", time_ticket_flag=");
        builder.append(this.time_ticket_flag);
        builder.append(", active_period_end=");
        builder.append(this.active_period_end);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Uses the usual 31-multiplier fold: result starts at Boolean.hashCode(success), which is 1231
     * for true, and each later field adds its hash. With timestamp "A" (hash 65), the second step
     * gives 31*1231+65 = 38226.
     */
    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.success);
        // Fields hashed without a guard here (timestamp, ticket_detail, ticket_type, type_id,
        // type_code, serial_number, device_id) must be non-null. The guarded ones add 0 when null.
        result = (31 * result + this.timestamp.hashCode());
        result = (31 * result + this.ticket_detail.hashCode());
        result = (31 * result + (this.section_map == null ? 0 : this.section_map.hashCode()));
        result = (31 * result + Integer.hashCode(this.background_color));
        result = (31 * result + this.ticket_type.hashCode());
        result = (31 * result + (this.valid_from_theday == null ? 0 : this.valid_from_theday.hashCode()));
        result = (31 * result + (this.expire_at == null ? 0 : this.expire_at.hashCode()));
        result = (31 * result + (this.current_at == null ? 0 : this.current_at.hashCode()));
        result = (31 * result + (this.label == null ? 0 : this.label.hashCode()));
        result = (31 * result + Integer.hashCode(this.quantity));
        result = (31 * result + this.type_id.hashCode());
        result = (31 * result + this.type_code.hashCode());
        // Arrays.hashCode combines the element hashes and returns 0 for a null array, so attribute
        // may be null here.
        result = (31 * result + Arrays.hashCode(this.attribute));
        result = (31 * result + this.serial_number.hashCode());
        // result*31 is the same product as 31*result on the other lines, so the fold stays
        // uniform.
        result = ((result * 31) + (this.stock_date == null ? 0 : this.stock_date.hashCode()));
        result = ((result * 31) + (this.stock_category == null ? 0 : this.stock_category.hashCode()));
        result = (31 * result + Integer.hashCode(this.ticket_count));
        result = (31 * result + Integer.hashCode(this.ticket_unused_count));
        result = (31 * result + Integer.hashCode(this.ticket_used_count));
        result = (31 * result + this.device_id.hashCode());
        result = (31 * result + (this.user_name == null ? 0 : this.user_name.hashCode()));
        result = (31 * result + Boolean.hashCode(this.time_ticket_flag));
        result = ((result * 31 + (this.active_period_end == null ? 0 : this.active_period_end.hashCode())));
        // Int arithmetic wraps on overflow, so large or negative results are expected and still
        // valid hash values.
        return result;
    }
}

/*
 * Holds one purchased ticket record: its detail object, type, validity strings, quantity, type
 * identifiers, attribute array, serial number, stock information and used/unused counts. Only the
 * detail and the type have getters. Every other field is read solely by equals, hashCode and
 * toString, which together give the class value semantics over all fourteen fields.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasedTicket {

    private TicketDetail ticket_detail;
    private String ticket_type;
    private String valid_from_theday;
    private String valid_datetime;
    private int quantity;
    private String type_id;
    private String type_code;
    /**
     * hashCode and toString reach this array through java.util.Arrays, so its elements feed the
     * hash and the text rather than the array reference. A null array hashes to 0 and prints as
     * null.
     */
    private TicketAttribute[] attribute;
    private String serial_number;
    private String stock_date;
    private String stock_category;
    private int ticket_count;
    private int ticket_unused_count;
    private int ticket_used_count;

    public final TicketDetail getTicketDetail() {
        return this.ticket_detail;
    }

    public final String getTicketType() {
        return this.ticket_type;
    }

    /**
     * Compares the fields one by one in declaration order and returns false at the first mismatch.
     * Reference fields go through Intrinsics.areEqual, so two nulls match, while the four int
     * fields are compared with !=.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasedTicket)) {
            return false;
        }
        PurchasedTicket p = (PurchasedTicket) other;
        if (!Intrinsics.areEqual(this.ticket_detail, p.ticket_detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticket_type, p.ticket_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valid_from_theday, p.valid_from_theday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valid_datetime, p.valid_datetime)) {
            return false;
        }
        if (this.quantity != p.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type_id, p.type_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type_code, p.type_code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attribute, p.attribute)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serial_number, p.serial_number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stock_date, p.stock_date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stock_category, p.stock_category)) {
            return false;
        }
        if (this.ticket_count != p.ticket_count) {
            return false;
        }
        if (this.ticket_unused_count != p.ticket_unused_count) {
            return false;
        }
        return this.ticket_used_count == p.ticket_used_count;
    }

    public int hashCode() {
        // Non-null precondition: ticket_detail.hashCode() is called directly, so a null detail
        // throws NullPointerException here. valid_from_theday and valid_datetime each contribute 0
        // when null.
        int result = (((o_2.j(this.ticket_detail.hashCode() * 31, this.ticket_type, 31) + (this.valid_from_theday == null ? 0 : this.valid_from_theday.hashCode())) * 31) + (this.valid_datetime == null ? 0 : this.valid_datetime.hashCode())) * 31;
        // Continues the chain over the remaining fields in declaration order. stock_category and
        // stock_date add 0 when null, and ticket_used_count is added last by a plain addition.
        return Integer.hashCode(this.ticket_used_count) + o_2.y(this.ticket_unused_count, o_2.y(this.ticket_count, ((this.stock_category == null ? 0 : this.stock_category.hashCode()) + ((o_2.j((o_2.j(o_2.j(o_2.y(this.quantity, result, 31), this.type_id, 31), this.type_code, 31) + Arrays.hashCode(this.attribute)) * 31, this.serial_number, 31) + (this.stock_date != null ? this.stock_date.hashCode() : 0)) * 31)) * 31, 31), 31);
    }

    public String toString() {
        // Prints every field in declaration order. attribute goes through Arrays.toString so its
        // elements appear instead of an array identity string.
        return "PurchasedTicket(ticket_detail=" + this.ticket_detail + ", ticket_type=" + this.ticket_type + ", valid_from_theday=" + this.valid_from_theday + ", valid_datetime=" + this.valid_datetime + ", quantity=" + this.quantity + ", type_id=" + this.type_id + ", type_code=" + this.type_code + ", attribute=" + Arrays.toString(this.attribute) + ", serial_number=" + this.serial_number + ", stock_date=" + this.stock_date + ", stock_category=" + this.stock_category + ", ticket_count=" + this.ticket_count + ", ticket_unused_count=" + this.ticket_unused_count + ", ticket_used_count=" + this.ticket_used_count + ')';
    }
}

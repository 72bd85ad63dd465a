/*
 * Carries the values for a ticket update as eleven final fields, set once by the constructor, with
 * value-based equals, hashCode and toString over all of them. There are no setters, so only the
 * referenced list's contents can change after construction. equals, hashCode and toString all
 * follow the constructor's parameter order rather than the field declaration order.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.util.List;

import x6.i;

public final class TicketPutData {
    private final boolean is_transferred_ticket;
    private final String purchase_id;
    private final String passcode;
    private final String ticket_detail_id;
    private final String ticket_type;
    private final String type;
    private final List<String> ticket_detail_serial_number;
    private final String type_id;
    private final Integer quantity;
    private final String shop_id;
    private final String device_id;

    /**
     * passcode is the tenth parameter, after shopId, although the field is declared third, so
     * arguments must follow parameter order. The raw List is stored as the caller's own reference,
     * so later changes to that list show up in hashCode and toString.
     */
    public TicketPutData(boolean isTransferredTicket, String purchaseId, String ticketDetailId, String ticketType, String type, List ticketDetailSerialNumber, String typeId, Integer quantity, String shopId, String passcode, String deviceId) {
        this.is_transferred_ticket = isTransferredTicket;
        this.purchase_id = purchaseId;
        this.ticket_detail_id = ticketDetailId;
        this.ticket_type = ticketType;
        this.type = type;
        this.ticket_detail_serial_number = ticketDetailSerialNumber;
        this.type_id = typeId;
        this.quantity = quantity;
        this.shop_id = shopId;
        this.passcode = passcode;
        this.device_id = deviceId;
    }

    /**
     * Compares the boolean with != first, then each reference field in parameter order, and
     * returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketPutData)) {
            return false;
        }
        if (this.is_transferred_ticket != ((TicketPutData) other).is_transferred_ticket) {
            return false;
        }
        if (!i.a(this.purchase_id, ((TicketPutData) other).purchase_id)) {
            return false;
        }
        if (!i.a(this.ticket_detail_id, ((TicketPutData) other).ticket_detail_id)) {
            return false;
        }
        if (!i.a(this.ticket_type, ((TicketPutData) other).ticket_type)) {
            return false;
        }
        if (!i.a(this.type, ((TicketPutData) other).type)) {
            return false;
        }
        if (!i.a(this.ticket_detail_serial_number, ((TicketPutData) other).ticket_detail_serial_number)) {
            return false;
        }
        if (!i.a(this.type_id, ((TicketPutData) other).type_id)) {
            return false;
        }
        if (!i.a(this.quantity, ((TicketPutData) other).quantity)) {
            return false;
        }
        if (!i.a(this.shop_id, ((TicketPutData) other).shop_id)) {
            return false;
        }
        if (!i.a(this.passcode, ((TicketPutData) other).passcode)) {
            return false;
        }
        if (!i.a(this.device_id, ((TicketPutData) other).device_id)) {
            return false;
        }
        return true;
    }

    /**
     * Boolean.hashCode starts the total at 1231 for true or 1237 for false. purchase_id,
     * ticket_detail_id, ticket_type, type and device_id are dereferenced without a guard and must
     * be non-null. The serial list, type_id, quantity, shop_id and passcode may be null and then
     * add 0.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.is_transferred_ticket);
        result = result * 31 + this.purchase_id.hashCode();
        result = result * 31 + this.ticket_detail_id.hashCode();
        result = result * 31 + this.ticket_type.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + (this.ticket_detail_serial_number == null ? 0 : this.ticket_detail_serial_number.hashCode());
        result = result * 31 + (this.type_id == null ? 0 : this.type_id.hashCode());
        // Integer.hashCode of a boxed quantity is its int value, so a quantity of 2 adds 2 after
        // the previous total is multiplied by 31.
        result = result * 31 + (this.quantity == null ? 0 : this.quantity.hashCode());
        result = result * 31 + (this.shop_id == null ? 0 : this.shop_id.hashCode());
        result = result * 31 + (this.passcode == null ? 0 : this.passcode.hashCode());
        return result * 31 + this.device_id.hashCode();
    }

    /**
     * Builds one line of name=value pairs in parameter order. The list prints through its own
     * toString, and null fields print as null.
     */
    @Override
    public final String toString() {
        boolean isTransferredTicket = this.is_transferred_ticket;
        String purchaseId = this.purchase_id;
        String ticketDetailId = this.ticket_detail_id;
        String ticketType = this.ticket_type;
        String type = this.type;
        List list = this.ticket_detail_serial_number;
        String typeId = this.type_id;
        Integer quantity = this.quantity;
        String shopId = this.shop_id;
        String passcode = this.passcode;
        String deviceId = this.device_id;
        StringBuilder sb = new StringBuilder("TicketPutData(is_transferred_ticket=");
        sb.append(isTransferredTicket).append(", purchase_id=").append(purchaseId).append(", ticket_detail_id=").append(ticketDetailId).append(", ticket_type=").append(ticketType).append(", type=").append(type).append(", ticket_detail_serial_number=").append(list).append(", type_id=").append(typeId).append(", quantity=").append(quantity).append(", shop_id=").append(shopId).append(", passcode=").append(passcode).append(", device_id=").append(deviceId).append(")");
        return sb.toString();
    }
}

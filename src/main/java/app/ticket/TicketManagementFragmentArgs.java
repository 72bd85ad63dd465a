/*
 * Holds the five navigation arguments of the ticket management screen and rebuilds them from a
 * Bundle. fromBundle reads each key only when it is present, defaulting the strings to null and
 * isTransferredTicket to false, then calls the constructor. equals, hashCode and toString cover
 * all five fields, so two instances with equal fields compare equal and share a hash.
 */
package app.ticket;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class TicketManagementFragmentArgs implements NavArgs {
    final public String serialNumber;
    final public String purchaseId;
    final public boolean isTransferredTicket;
    final public String ticketName;
    final public String activePeriodEnd;

    /**
     * Parameter order differs from field order: ticketName comes before isTransferredTicket, and
     * callers must pass values in this order.
     */
    public TicketManagementFragmentArgs(final String serailNumber, final String purchaseId, final String ticketName, final boolean isTransferredTicket, final String activePeriodEnd) {
        this.serialNumber = serailNumber;
        this.purchaseId = purchaseId;
        this.isTransferredTicket = isTransferredTicket;
        this.ticketName = ticketName;
        this.activePeriodEnd = activePeriodEnd;
    }

    public static TicketManagementFragmentArgs fromBundle(final Bundle bundle) {
        final String serailNumber;
        final String purchaseId;
        final boolean isTransferredTicket;
        final String ticketName;
        final String activePeriodEnd;
        bundle.setClassLoader(TicketManagementFragmentArgs.class.getClassLoader());
        // A key that is present but holds null yields null, the same as a missing key, so the two
        // cases can't be told apart afterwards.
        if (bundle.containsKey("serialNumber")) {
            serailNumber = bundle.getString("serialNumber");
        } else {
            serailNumber = null;
        }
        if (bundle.containsKey("purchaseId")) {
            purchaseId = bundle.getString("purchaseId");
        } else {
            purchaseId = null;
        }

        // Only this field has a primitive default: a missing key gives false, not null.
        if (bundle.containsKey("isTransferredTicket")) {
            isTransferredTicket = bundle.getBoolean("isTransferredTicket");
        } else {
            isTransferredTicket = false;
        }
        if (bundle.containsKey("ticketName")) {
            ticketName = bundle.getString("ticketName");
        } else {
            ticketName = null;
        }
        if (bundle.containsKey("activePeriodEnd")) {
            activePeriodEnd = bundle.getString("activePeriodEnd");
        } else {
            activePeriodEnd = null;
        }

        return new TicketManagementFragmentArgs(serailNumber, purchaseId, ticketName, isTransferredTicket, activePeriodEnd);
    }

    @Override
    public boolean equals(final Object other) {
        // An identical reference returns true at once. Otherwise fields are compared in
        // declaration order and the method stops at the first mismatch. areEqual treats two nulls
        // as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketManagementFragmentArgs)) {
            return false;
        } else {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serialNumber, ((TicketManagementFragmentArgs) other).serialNumber)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purchaseId, ((TicketManagementFragmentArgs) other).purchaseId)) {
                return false;
            } else if (this.isTransferredTicket != ((TicketManagementFragmentArgs) other).isTransferredTicket) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ticketName, ((TicketManagementFragmentArgs) other).ticketName)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.activePeriodEnd, ((TicketManagementFragmentArgs) other).activePeriodEnd);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the multiplier-31 scheme. Null strings count as 0 and the boolean goes through
        // Boolean.hashCode (1231 for true, 1237 for false). Example with all strings null and
        // false: result stays 0, then (0*31+1237)*31 = 38347, then 38347*31 = 1188757, and that is
        // returned. Int arithmetic wraps on overflow.
        int result = 0;
        if (this.serialNumber != null) {
            result = this.serialNumber.hashCode();
        }

        result *= 31;
        int fieldHash = 0;
        if (this.purchaseId != null) {
            fieldHash = this.purchaseId.hashCode();
        }

        result = ((result + fieldHash) * 31 + Boolean.hashCode(this.isTransferredTicket)) * 31;
        fieldHash = 0;
        if (this.ticketName != null) {
            fieldHash = this.ticketName.hashCode();
        }

        result = (result + fieldHash) * 31;
        fieldHash = 0;
        if (this.activePeriodEnd != null) {
            fieldHash = this.activePeriodEnd.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, and null strings appear as "null".
        return "TicketManagementFragmentArgs(serialNumber=" + serialNumber + ", purchaseId=" + purchaseId + ", isTransferredTicket=" + isTransferredTicket + ", ticketName=" + ticketName + ", activePeriodEnd=" + activePeriodEnd + ")";
    }
}

/*
 * Holds three static Strings that start empty; TicketSession wraps them as nullable properties and
 * stores null as an empty string.
 */
package ticketdata;

/**
 * Process-wide values of the ticket last opened for use. TicketUseActivity stores the ticket detail
 * id here and falls back on the type and serial number when its parameters leave them empty.
 * Empty until set, never null.
 */
public final class TicketUseCache {
    public static String ticketDetailId = "";
    public static String ticketType = "";
    public static String serialNumber = "";

    private TicketUseCache() {
    }
}

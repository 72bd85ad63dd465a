/*
 * Four ticket types, each pairing the API key string with the name reported for it.
 */
package app.ticket;

/**
 * The ticket types the ticket-use API returns (TicketUse.getTicketType()) and the name the screen
 * event reports for each; TicketUseObserver takes the first entry whose key matches.
 */
public enum TicketType {
    FREEPASS("freepass", "\u30d5\u30ea\u30fc\u30d1\u30b9"),
    TICKET("ticket", "\u30c1\u30b1\u30c3\u30c8"),
    DISCOUNT_COUPON("discount-coupon", "\u5272\u5f15\u30af\u30fc\u30dd\u30f3"),
    MULTI_COUPON("multi-coupon", "\u56de\u6570\u5238");

    /**
     * Keys are distinct, so at most one entry matches a given key; matching is against key, not
     * the enum name.
     */
    public final String key;
    public final String displayName;

    TicketType(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }
}

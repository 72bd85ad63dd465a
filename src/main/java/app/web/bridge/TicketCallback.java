package app.web.bridge;

/**
 * Implemented by the ticket screens that a web page can hand a ticket-group result to
 * (BridgeRunnable mode 0).
 */
public interface TicketCallback {
    /** The page finished with resultCode for the ticket group groupId. */
    void onResult(String resultCode, String groupId);

    /** The page's ticket flow ended; called after onResult as well. */
    void onCancel();
}

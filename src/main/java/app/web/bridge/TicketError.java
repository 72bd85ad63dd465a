/*
 * An immutable pair of strings copied from one error entry; either may be null if the caller
 * passes null.
 */
package app.web.bridge;

/** The first entry of response.errors in a ticket reply: its error_code and error_message. */
public final class TicketError {
    public final String errorCode;
    public final String errorMessage;

    public TicketError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}

/*
 * Checked exception carrying a Status; its message is the code, ": ", then the status message,
 * with a null message shown as empty.
 */
package play.services.api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException( final Status status ) {
        super( status.getStatusCode() + ": " + ( status.getStatusMessage() == null ? "" : status.getStatusMessage() ) );
        this.status = status;
    }
}

/*
 * Passes a token event's id to callback.onId when its status is 3, 4 or 5, and reports the event
 * handled. Errors are never taken: rejectError returns false without calling the callback.
 */
package app.token;

import app.callbacks.TokenCallback;
import persistence.TokenEvent;

public final class ResultForwarder implements TokenEventHandler {

    public final TokenCallback callback;

    public ResultForwarder(TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleEvent(TokenEvent event) {
        switch (event.status) {
            case 5:
            case 4:
            case 3:
                callback.onId(event.id);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean rejectError(Exception e) {
        return false;
    }
}

package app.token;

import persistence.TokenEvent;

/** Waits for an installation state: each new state and each failure is offered until one is taken. */
public interface TokenEventHandler {
    /** True when the event completed this handler (it can then be dropped). */
    boolean handleEvent(TokenEvent event);

    /** True when the failure completed this handler. */
    boolean rejectError(Exception e);
}

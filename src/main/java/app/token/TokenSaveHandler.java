/*
 * Hands a stored token to the callback when the event's status is 4 and TokenValidator says no
 * refresh is needed, and returns true then; in every other case it returns false. Every error goes
 * to callback.onError and is reported as handled.
 */
package app.token;

import app.callbacks.TokenCallback;
import persistence.TokenEvent;
import com.google.firebase.installations.InstallationTokenResult;

public final class TokenSaveHandler implements TokenEventHandler {

    public final TokenValidator validator;
    public final TokenCallback callback;

    public TokenSaveHandler(
        TokenValidator validator, TokenCallback callback) {
        this.validator = validator;
        this.callback = callback;
    }

    @Override
    public boolean handleEvent(TokenEvent event) {
        if (event.status == 4 && !validator.needsRefresh(event)) {
            String value = event.token;
            if (value == null) {
                throw new NullPointerException("Null token");
            }
            // The event's token, expiresIn and createdAt pass unchanged into the result's token,
            // expiration timestamp and creation timestamp.
            InstallationTokenResult token = InstallationTokenResult.builder().setToken(value).setTokenExpirationTimestamp(event.expiresIn).setTokenCreationTimestamp(event.createdAt).build();
            callback.onToken(token);
            return true;
        }
        return false;
    }

    @Override
    public boolean rejectError(Exception e) {
        callback.onError(e);
        return true;
    }
}

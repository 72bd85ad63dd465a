/*
 * Decides from a token event's text, creation time and lifetime whether the token should be
 * refreshed.
 */
package app.token;

import android.text.TextUtils;

import app.webview.WebUtils;

import persistence.TokenEvent;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {

    /**
     * Matches "A" followed by exactly 38 letters, digits, underscores or hyphens, 39 chars in all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static TokenValidator instance;

    public final WebUtils storage;

    public TokenValidator(WebUtils storage) {
        this.storage = storage;
    }

    // true when the token is missing or expires within the next hour
    public boolean needsRefresh(TokenEvent event) {
        if (TextUtils.isEmpty(event.token)) {
            return true;
        }
        // Times are in seconds. With createdAt 1000 and expiresIn 3600, expiresAt is 4600, which
        // is below now + 3600 once now passes 1000.
        long expiresAt = event.createdAt + event.expiresIn;
        return expiresAt < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS;
    }
}

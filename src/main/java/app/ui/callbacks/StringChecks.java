/*
 * Gives Java callers a static blank check, true for empty text or text made only of whitespace.
 */
package app.ui.callbacks;

import kotlin.text.StringsKt;

/** Statics of kotlin.text.StringsKt under the name the callers use. */
public final class StringChecks {
    private StringChecks() {
    }

    /** CharSequence.isBlank() */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}

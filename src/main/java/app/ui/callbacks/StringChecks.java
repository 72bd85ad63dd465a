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

    /** CharSequence.contains(other, ignoreCase): whether the URL holds the screen's path part. */
    public static boolean matches(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}

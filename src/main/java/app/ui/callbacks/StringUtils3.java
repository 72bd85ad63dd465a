/*
 * Java statics for Kotlin's blank check and literal replace, each returning the Kotlin result
 * unchanged.
 */
package app.ui.callbacks;

import kotlin.text.StringsKt;

/**
 * Statics of kotlin.text.StringsKt under the name the callers use. Each member hands straight to
 * the real one.
 */
public final class StringUtils3 {
    private StringUtils3() {
    }

    /** CharSequence.isBlank() */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** String.replace(oldValue, newValue) */
    public static String replace(String text, String oldValue, String newValue) {
        // false makes matching case-sensitive; every occurrence of oldValue is replaced, not just
        // the first.
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}

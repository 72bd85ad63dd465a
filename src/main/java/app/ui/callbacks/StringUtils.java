/*
 * Exposes three Kotlin string helpers as Java statics. Each returns the Kotlin result as is, for
 * example the text unchanged when it does not start with the prefix.
 */
package app.ui.callbacks;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Statics of kotlin.text.StringsKt under the name the callers use. Each member hands straight to
 * the real one.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** String.removePrefix(prefix) */
    public static String removeText(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** CharSequence.split(delimiters) */
    public static List<String> split(CharSequence text, String[] delimiters) {
        // false and 0 make the split case-sensitive with no limit, so every delimiter match splits
        // and empty pieces are kept: "a,,b" on "," gives a, empty, b.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** CharSequence.trim() */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}

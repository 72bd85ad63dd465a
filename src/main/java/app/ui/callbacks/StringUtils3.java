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

    /** CharSequence.isBlank() (the name the list adapter uses) */
    public static boolean isEmptyText(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** String.startsWith(prefix, ignoreCase) */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** String.endsWith(suffix) */
    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /** String.equals(other, ignoreCase) */
    public static boolean equals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** String.replace(oldValue, newValue) */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** text.repeat(count) */
    public static String repeat(int count, String text) {
        return StringsKt.repeat(text, count);
    }
}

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

    /** CharSequence.contains(other, ignoreCase) */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * CharSequence.indexOf(string, startIndex, ignoreCase) as R8 left it: a set bit of mask means
     * that argument's default (bit 2 startIndex, bit 4 ignoreCase).
     */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** CharSequence.lastIndex */
    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** String.padStart(length, '0') */
    public static String padStart(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    /** String.removePrefix(prefix) */
    public static String removeText(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** CharSequence.split(delimiters) */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** String.startsWith(prefix, ignoreCase) */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** CharSequence.trim() */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}

/*
 * Thin static forwarders to kotlin.text.StringsKt that fix some of the arguments, such as
 * ignoreCase and limit for split and the pad character for padStart.
 */
package E6;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Merged statics of kotlin.text.StringsKt under one shrunk name. Each member hands straight to the
 * real one.
 */
public final class h_2 {

    private h_2() {
    }

    /** StringsKt.split(text, delimiters, ignoreCase = false, limit = 0) */
    public static List<String> b0(CharSequence text, String[] delimiters) {
        // Limit 0 means no limit on the number of parts, and text with no delimiter in it comes
        // back as a single element.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** String.padStart(length, '0') */
    public static String V(int length, String text) {
        // Example: V(4, "7") gives "0007"; text that is already at least length long comes back
        // unchanged.
        return StringsKt.padStart(text, length, '0');
    }

    /**
     * CharSequence.indexOf(string, startIndex, ignoreCase) as R8 left it: a set bit of mask means
     * that argument's default (bit 2 startIndex, bit 4 ignoreCase).
     */
    public static int R(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        // Example: mask 6 ignores both given values and searches from index 0 case-sensitively,
        // while mask 0 uses startIndex and ignoreCase as passed.
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** CharSequence.contains(other, ignoreCase): callers test a page URL for a path or a URL. */
    public static boolean K(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}

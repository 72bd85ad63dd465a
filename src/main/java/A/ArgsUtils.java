/*
 * Builds short toString texts: concat joins head, value and tail in one go, and appendTail
 * finishes a builder the caller already started.
 */
package A;

/**
 * R8 outline helpers that the shrinker placed under this name (no library class): short
 * data-class toString runs.
 */
public final class ArgsUtils {
    private ArgsUtils() {
    }

    /** A whole short toString: head, value, tail. */
    public static String concat(String head, Object value, String tail) {
        return head + value + tail;
    }

    /** Ends a toString builder: appends value and tail and returns the text. */
    public static String appendTail(StringBuilder builder, Object value, String tail) {
        // The caller's builder is changed in place and its earlier text stays first in the result.
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}

package E6;

import kotlin.text.StringsKt;

/** Merged kotlin.text statics under a renamed name; each member hands straight to the real one. */
public final class p {
    private p() {
    }

    /** String.equals(other, ignoreCase) */
    public static boolean B(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** CharSequence.isBlank() */
    public static boolean D(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** String.startsWith(prefix, ignoreCase) */
    public static boolean J(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

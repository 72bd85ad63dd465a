/*
 * Adds k to the inherited forwarding statics. k joins its two arguments with the second first, so
 * k("b", "a") gives "ab".
 */
package x6;

/**
 * The name R8 gave kotlin.jvm.internal.Intrinsics in this tree: the members of x6.Intrinsics, which
 * hand straight to the real ones, and R8's k.
 */
public final class i extends Intrinsics {
    private i() {
    }

    /** stringPlus with the operands in R8's order: k(tail, head) = head + tail */
    public static String k(String tail, Object head) {
        // String.valueOf turns a null head into the text null, and stringPlus does the same for a
        // null tail.
        return kotlin.jvm.internal.Intrinsics.stringPlus(String.valueOf(head), tail);
    }
}

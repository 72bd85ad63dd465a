/*
 * Appends four pieces to the builder in order, value, text, value, text. A call with 1, ", b=", 2
 * and ")" adds "1, b=2)".
 */
package x;

/**
 * R8 outline helper under this name (no library class): one run of a data-class toString,
 * appending value, label, value, label to the builder.
 */
public final class c_2 {
    private c_2() {
    }

    public static void c(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}

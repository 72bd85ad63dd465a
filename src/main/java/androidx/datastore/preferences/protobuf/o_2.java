/*
 * Shared pieces of data-class hashCode and toString bodies: two methods fold one field into a
 * running hash, and the rest join parts into text, with t opening a StringBuilder that r later
 * closes after the caller's own appends.
 */
package androidx.datastore.preferences.protobuf;

/**
 * R8 outline helpers that the shrinker placed under this name (no such class exists in the
 * library): the hashCode steps and StringBuilder runs of the app's data classes.
 */
public final class o_2 {
    private o_2() {
    }

    /** One data-class hashCode step: (result + hash(value)) * multiplier. */
    public static int j(int result, Object value, int multiplier) {
        // A null field adds 0. Example: result 1, a value hashing to 5 and multiplier 31 give
        // (1+5)*31 = 186.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One data-class hashCode step for an int field: (hash(value) + result) * multiplier. */
    public static int y(int value, int result, int multiplier) {
        // Integer.hashCode returns the int itself, so value 3, result 10 and multiplier 31 give
        // 403, and a larger product wraps silently.
        return (Integer.hashCode(value) + result) * multiplier;
    }

    /** Concatenation of two parts. */
    public static String o(Object first, Object second) {
        // String.valueOf turns a null first into "null", and a null second also prints as "null"
        // through concatenation.
        return String.valueOf(first) + second;
    }

    /** Concatenation of three parts. */
    public static String p(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** Starts a toString builder: a, b, c, d, e appended. */
    public static StringBuilder t(String a, Object b, String c, Object d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Ends a toString builder: appends b, c, d, e and returns the text. */
    public static String r(StringBuilder builder, Object b, String c, Object d, String e) {
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder.toString();
    }

    /** A whole short toString: a, b, c, d, e. */
    public static String q(String a, Object b, String c, Object d, String e) {
        // q is t turned into text at once, for toString texts short enough to need no further
        // appends.
        return t(a, b, c, d, e).toString();
    }

    /**
     * The outlined end of a loop whose element cast can never succeed: reads the element at index
     * and gives the ClassCastException for the caller to throw.
     */
    public static ClassCastException k(int index, java.util.List list) {
        list.get(index);
        return new ClassCastException();
    }
}

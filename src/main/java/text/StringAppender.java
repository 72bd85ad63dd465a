/*
 * Appends the four values in order through StringBuilder.append; a null value is written as the
 * text "null".
 */
package text;

/**
 * R8 outline of the data classes' toString (the shrinker put it under this name): appends a value,
 * a label, a value and a label to the builder.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static void append(StringBuilder builder, Object first, String firstLabel, Object second, String secondLabel) {
        builder.append(first);
        builder.append(firstLabel);
        builder.append(second);
        builder.append(secondLabel);
    }
}

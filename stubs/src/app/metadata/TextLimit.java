/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the trimming of metadata values; only what app/db/TaskRunner.java kind 3 calls. */
package app.metadata;

/** Trims a value and cuts it to a maximum length. */
public final class TextLimit {
    private TextLimit() {
    }

    /** value trimmed and cut to at most maxLength characters; null stays null. */
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}

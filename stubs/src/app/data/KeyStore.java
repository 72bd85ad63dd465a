/* Stands in for a Firebase Crashlytics type (crashlytics is not served here): the custom keys of a crash report; only what app/tasks/DispatchTask.java kind 0 calls. */
package app.data;

import java.util.HashMap;
import java.util.Map;

/** Up to maxKeys custom key-value pairs; keys and values are trimmed and cut to 1024 characters. */
public final class KeyStore {
    private final int maxKeys;
    private final Map<String, String> values = new HashMap<>();

    public KeyStore(int maxKeys) {
        this.maxKeys = maxKeys;
    }

    /** Sets key to value; a null key throws IllegalArgumentException, and a new key past the limit is dropped. */
    public synchronized void put(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        String k = cut(key);
        if (!values.containsKey(k) && values.size() >= maxKeys) {
            return;
        }
        values.put(k, value == null ? "" : cut(value));
    }

    private static String cut(String text) {
        String trimmed = text.trim();
        return trimmed.length() > 1024 ? trimmed.substring(0, 1024) : trimmed;
    }
}

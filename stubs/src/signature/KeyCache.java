/* Stands in for Glide's ApplicationVersionSignature cache (Glide is not served here): one signature per package name. */
package signature;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    private KeyCache() {
    }
}

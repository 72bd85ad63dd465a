/* Stands in for the Play services measurement registry that DualHolder's B_2 role fills (measurement is not served here). */
package app.util;

import java.util.HashMap;
import java.util.Map;

/** Values by name; a later register under the same name replaces the earlier value. */
public final class HandlerRegistry {
    public final Map<String, Object> handlers = new HashMap<>();

    public void register(String name, Object value) {
        handlers.put(name, value);
    }
}

package app.db;

/**
 * Declares no members of its own, so concrete subclasses must implement both interfaces.
 */
public abstract class BaseDatabase implements E0.c_2, WebViewTarget {
}

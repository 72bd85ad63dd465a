/*
 * Singleton TabTarget variant without a tab index; compare it by identity with INSTANCE.
 */
package app.web.bridge;

public final class FavoriteNone extends TabTarget {
    public static final FavoriteNone INSTANCE = new FavoriteNone();
}

package app.web.bridge;

public final class FavoriteNone extends ElnolioUiUtils {
    public static final FavoriteNone INSTANCE = new FavoriteNone();
}

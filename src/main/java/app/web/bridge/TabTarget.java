package app.web.bridge;

/** Where a favorite link leads, as parsed by ElnolioUiUtils.parseFavoriteTab: FavoriteTab(index) or FavoriteNone. */
public abstract class TabTarget {
}

/*
 * TabTarget variant carrying a tab index, with value semantics: equals, hashCode and toString
 * depend only on tabIndex. So two FavoriteTab(2) instances are equal, hash alike and print as
 * Favorite(tabIndex=2).
 */
package app.web.bridge;


public final class FavoriteTab extends TabTarget {
    public final int tabIndex;

    public FavoriteTab(int tabIndex) {
        super();
        this.tabIndex = tabIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteTab)) {
            return false;
        }
        FavoriteTab otherFavorite = (FavoriteTab)other;
        return this.tabIndex == otherFavorite.tabIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.tabIndex);
    }

    @Override
    public final String toString() {
        return "Favorite(tabIndex=" + this.tabIndex + ")";
    }
}

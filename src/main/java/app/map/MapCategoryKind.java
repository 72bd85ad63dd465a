/*
 * Maps each top-row card to a category. The last entry carries null, so callers must handle a card
 * that selects no category.
 */
package app.map;

import jp.co.norladex.elnolio.ui.map.MapCategory;

/**
 * The category cards of the map screen's top row, in card order (card1 to card7 of the map
 * binding); each names the MapCategory it selects, or none for the "more" card.
 */
public enum MapCategoryKind {
    tourism(MapCategory.tourism),
    gourmet(MapCategory.gourmet),
    shopping(MapCategory.shopping),
    hotel(MapCategory.hotel),
    transportation1(MapCategory.transportation_1),
    transportation2(MapCategory.transportation_2),
    more(null);

    /**
     * Null only for the more entry.
     */
    public final MapCategory category;

    MapCategoryKind(MapCategory category) {
        this.category = category;
    }
}

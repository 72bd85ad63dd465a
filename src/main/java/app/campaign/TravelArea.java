/*
 * Enumerates the travel home's area tabs with their display labels.
 */
package app.campaign;

/**
 * The area tabs of the tabiwa travel home, in display order; name is the tab label, also sent
 * with the analytics events of that tab.
 */
public enum TravelArea {
    kansai("関西"),
    shutoken("首都圏"),
    hokuriku("北陸"),
    chushikoku("中国・四国"),
    kyushu("九州"),
    chubu("中部");

    /**
     * This name is a separate field, distinct from the enum's own name().
     */
    public final String name;

    TravelArea(String name) {
        this.name = name;
    }
}

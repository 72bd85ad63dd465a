/*
 * Only two origins exist, so any other tab that opens the list needs a new entry.
 */
package app.home.areainfo;

/**
 * Which home tab opened a special-project list (passed as "SPECIAL_PROJECT_SOURCE"): the
 * prefecture area tab or the tabiwa travel tab.
 */
public enum SpecialProjectSource {
    AREA_TAB,
    TABIWA_TRAVEL_TAB
}

/*
 * Declares six constants; their declaration order fixes each one's ordinal.
 */
package jp.co.norladex.elnolio.ui.map;

/** The pin category the map shows; passed between screens in the "mapCategory" argument. */
public enum MapCategory {
    tourism,
    gourmet,
    shopping,
    hotel,
    transportation_1,
    transportation_2
}

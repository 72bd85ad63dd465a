/*
 * MapFragment compares against function to tell a course's handed-over pins from the region map.
 */
package jp.co.norladex.elnolio.ui.map;

/**
 * How the map screen was opened: normal (the map tab), purpose (a category chosen by purpose) or
 * function (pins handed over by another screen, such as a model course).
 */
public enum MapMode {
    normal,
    purpose,
    function
}

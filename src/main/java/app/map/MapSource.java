/*
 * Lets the map branch on its caller with a plain enum comparison.
 */
package app.map;

/** Which screen opened the map: a model course, or anything else. */
public enum MapSource {
    etc,
    modelcourse
}

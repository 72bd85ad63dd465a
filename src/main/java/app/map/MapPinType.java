/*
 * Pin kinds whose names are written to parcels, so renaming a constant changes what is read back.
 */
package app.map;

/**
 * How a pin is drawn on the map page: a category icon (spot), a lettered pin (alphabet, the stops
 * of a model course) or the present location. The name travels in parcels (MapPinInfo).
 */
public enum MapPinType {
    spot,
    alphabet,
    present
}

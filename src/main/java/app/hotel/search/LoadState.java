/*
 * The enum has a single value, so every LoadState equals NONE.
 */
package app.hotel.search;

/** Load progress of the hotel search conditions; NONE until a load has started. */
public enum LoadState {
    NONE
}

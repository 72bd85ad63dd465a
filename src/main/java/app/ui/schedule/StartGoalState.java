/*
 * The three things the screen can be waiting for once the permission answer arrives.
 */
package app.ui.schedule;

/**
 * What the start/goal input screen is waiting for after asking for the location permission: the
 * current location itself, the stations and bus stops near it, or nothing.
 */
public enum StartGoalState {
    none,
    location,
    stationBusStop
}

/*
 * A no-argument function object that, when invoked, copies a reported map centre into the map view
 * model and turns off location following. It returns Unit, as Kotlin's Function0 expects.
 */
package app.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The map page reports that its centre moved to (latitude, longitude) (MapJsBridge.moveView, run on
 * the UI thread): the view model keeps that point as the map centre and stops following the
 * present location, so a later location update does not pull the map back.
 */
public final class MoveViewAction extends Lambda implements Function0 {
    public final MapJsBridge bridge;
    public final double latitude;
    public final double longitude;

    public MoveViewAction(MapJsBridge bridge, double latitude, double longitude) {
        super(0);
        this.bridge = bridge;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object invoke() {
        MapViewModel mapViewModel = this.bridge.mapFragment.getMapViewModel();
        // The centre object is changed in place, one field at a time, so anything holding that
        // same object sees the new point.
        mapViewModel.getCenterLocation().setLatitude(this.latitude);
        mapViewModel.getCenterLocation().setLongitude(this.longitude);
        mapViewModel.setFollowingLocation(false);
        return Unit.INSTANCE;
    }
}

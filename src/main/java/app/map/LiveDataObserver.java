/*
 * Unwraps each posted value to a Location, stores it on the map view model, then redraws the
 * present-location pin by running two JavaScript calls in the map's web view.
 */
package app.map;

import android.location.Location;

import androidx.lifecycle.Observer;

import app.ui.binding.CardGridBinding;

import jp.co.norladex.elnolio.ui.map.MapFragment;

/**
 * Observer of the map screen's present-location updates (MapViewModel.locationLiveData), set by
 * ResultObserver with kind 3 when a location search starts: each location found becomes the
 * view model's current location and the map page's present-location pin.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final MapFragment fragment;
    public final int kind;

    public LiveDataObserver(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // LocationCallbackAdapter (mode 0) posts the fix as a SuccessState.
        if (value instanceof app.web.bridge.SuccessState) {
            value = ((app.web.bridge.SuccessState) value).value;
        }
        // Values other than a Location (no fix yet) leave the map as it is.
        if (!(value instanceof Location)) {
            return;
        }
        Location location = (Location) value;
        fragment.getMapViewModel().setCurrentLocation(location);
        CardGridBinding binding = fragment.binding;
        // The view is gone once the screen is left; the location is still kept.
        if (binding == null) {
            return;
        }
        // Each update clears the previous pin before drawing the new one.
        binding.webView.loadUrl("javascript:deletePresentLocationPin();");
        // The coordinates are joined with Java's Double.toString, which always uses a dot. For
        // example, latitude 34.69 and longitude 135.5 produce setPresentLocation(34.69, 135.5);.
        binding.webView.loadUrl("javascript:setPresentLocation(" + location.getLatitude() + ", " + location.getLongitude() + ");");
    }
}

/*
 * Holds what the start/goal input screen needs for locating the device: the point being entered,
 * the location client and callback, and a live data for the result. Location updates are removed
 * in onCleared, so they never outlive the model.
 */
package app.ui.schedule;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.E_2;

import com.google.android.gms.location.FusedLocationProviderClient;

import app.map.LocationCallbackAdapter;
import jp.co.norladex.elnolio.ui.plan.input.PointType;

/**
 * State of the start/goal input screen: which point is being entered and the device location
 * asked for it. The location callback (LocationCallbackAdapter mode 2) stops the updates and posts
 * the first location to locationLiveData, which the screen observes as resultLiveData.
 */
public final class ScheduleStartGoalViewModel extends AndroidViewModel {
    /**
     * Null until the screen assigns a client; onCleared skips removal while it is null.
     */
    public FusedLocationProviderClient locationClient;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public Location lastLocation;
    public final E_2 locationLiveData;
    public final E_2 resultLiveData;
    public PointType pointType;
    public final LocationCallbackAdapter locationCallback;

    public ScheduleStartGoalViewModel(Application application) {
        super(application);
        this.locationLiveData = new E_2();
        // The same object as locationLiveData under a second name, so both names deliver the same
        // posts.
        this.resultLiveData = this.locationLiveData;
        // New models start on the from (start) point.
        this.pointType = PointType.from;
        // The callback keeps a reference to this model so it can post the location here.
        this.locationCallback = new LocationCallbackAdapter(this, 2);
    }

    /** The application context, for system services. */
    public final Context appContext() {
        return getApplication();
    }

    @Override
    protected void onCleared() {
        // Location updates must not outlive the screen.
        if (this.locationClient != null) {
            // Uses the same callback instance that was registered, which removal needs to match.
            this.locationClient.removeLocationUpdates(this.locationCallback);
        }
        super.onCleared();
    }
}

/*
 * Receives fused location results and routes them by mode to one of four view model types, each
 * cast from the single target field. Mode 0 updates a map view model's center, default location
 * and location state. Modes 1, 2 and any other value first stop further updates from the model's
 * own location client, then post a SuccessState to that model's live data. The mode must match the
 * target's type, since a mismatch fails with ClassCastException on the first result.
 */
package app.map;

import app.favorites.MypageViewModel;
import app.ui.schedule.ScheduleStartGoalViewModel;
import app.web.bridge.SuccessState;
import app.web.transition.BannerViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

/**
 * 位置情報更新のコールバック。mode ごとに対象の ViewModel へ結果を渡す
 */
public final class LocationCallbackAdapter extends LocationCallback {

    public final androidx.lifecycle.AndroidViewModel target;
    /**
     * 0 for MapViewModel, 1 for MypageViewModel, 2 for ScheduleStartGoalViewModel; every other
     * value is treated as BannerViewModel.
     */
    public final int mode;

    public LocationCallbackAdapter(androidx.lifecycle.AndroidViewModel viewModel, int mode) {
        this.mode = mode;
        this.target = viewModel;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                Location lastLocation = locationResult.getLastLocation();
                // A result without a last location leaves the map model unchanged, and mode 0
                // never removes its updates, so later results keep arriving.
                if (lastLocation != null) {
                    MapViewModel mapViewModel =
                        (MapViewModel) this.target;
                    // Center and default each get a separate Location object, so changing one does
                    // not alter the other; the location state wraps the original.
                    Location locationCopy = new Location(lastLocation);
                    mapViewModel.getClass();
                    mapViewModel.setCenterLocation(locationCopy);
                    mapViewModel.setDefaultLocation(new Location(lastLocation));
                    mapViewModel.getLocationState().setValue(
                        new SuccessState(lastLocation));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                MypageViewModel mypageViewModel =
                    (MypageViewModel) this.target;
                FusedLocationProviderClient fusedLocationProviderClient =
                    mypageViewModel.loadingState;
                // A null client means none is stored on the model; the result is still posted.
                if (fusedLocationProviderClient != null) {
                    // Removing this callback makes mode 1 a one-shot request: later fixes from
                    // that client stop arriving here.
                    fusedLocationProviderClient.removeLocationUpdates(this);
                }
                // Unlike modes 0 and 2, a null last location is not filtered out and is wrapped as
                // it is.
                mypageViewModel.locationLiveData.m(
                    new SuccessState(locationResult.getLastLocation()));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                ScheduleStartGoalViewModel scheduleStartGoalViewModel =
                    (ScheduleStartGoalViewModel) this.target;
                FusedLocationProviderClient fusedLocationProviderClient2 =
                    scheduleStartGoalViewModel.locationClient;
                if (fusedLocationProviderClient2 != null) {
                    fusedLocationProviderClient2.removeLocationUpdates(this);
                }
                // Updates are already removed at this point, so an empty result still ends the
                // request, leaving lastLocation and the live data unchanged.
                Location lastLocation2 = locationResult.getLastLocation();
                if (lastLocation2 != null) {
                    scheduleStartGoalViewModel.lastLocation = lastLocation2;
                    scheduleStartGoalViewModel.locationLiveData.m(
                        new SuccessState(lastLocation2));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                BannerViewModel bannerViewModel =
                    (BannerViewModel) this.target;
                FusedLocationProviderClient fusedLocationProviderClient3 =
                    bannerViewModel.repository;
                if (fusedLocationProviderClient3 != null) {
                    fusedLocationProviderClient3.removeLocationUpdates(this);
                }
                // As in mode 1, a null last location is posted wrapped rather than skipped.
                bannerViewModel.state.m(
                    new SuccessState(locationResult.getLastLocation()));
                return;
        }
    }
}

/*
 * Click handler for ScheduleStartGoalInputFragment, with variant choosing the action. Variant 0
 * finishes the activity. Variant 1 navigates to one destination with the current PointType.
 * Variants 2 and 3 send an event, record a lookup mode and request location permission. Any other
 * value sends a history event and navigates to a second destination. Each event is chosen by the
 * PointType ordinal in the fragment's view model and carries the region name saved in preferences,
 * or a fixed default when none is saved. Navigation passes the PointType under "target", the key
 * the Args classes read.
 */
package app.ui.schedule;

import androidx.navigation.fragment.NavHostFragment;

import app.web.bridge.PrefKey;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.plan.input.PointType;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleStartGoalInputFragment;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleStartGoalClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; values other than 0 to 3 all take the default branch.
     */
    public final int variant;
    public final ScheduleStartGoalInputFragment fragment;

    public ScheduleStartGoalClickListener(ScheduleStartGoalInputFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Closes the whole hosting activity, not just this fragment.
                    fragment.requireActivity().finish();
                }
                break;
            case 1:
                {
                    ScheduleStartGoalInputFragment fragment = this.fragment;
                    // findNavController throws IllegalStateException if the fragment is not inside
                    // a navigation host.
                    NavController navController = NavHostFragment.findNavController(fragment);
                    // Read at click time, so the current value is forwarded rather than one
                    // captured at construction.
                    PointType pointType = fragment.getViewModel().pointType;

                    // Throws NullPointerException if the view model has no PointType set.
                    Intrinsics.checkNotNullParameter(pointType, "target");
                    navController.getClass();
                    // A fresh Bundle is built on each click, so no earlier argument carries over.
                    Bundle bundle = new Bundle();

                    // Parcelable is preferred over Serializable. If PointType were neither, the
                    // bundle would carry no "target", and the Args classes' fromBundle would fall
                    // back to PointType.from.
                    if (Parcelable.class.isAssignableFrom(PointType.class)) {
                        bundle.putParcelable("target", (Parcelable) (Object) pointType);
                    } else if (Serializable.class.isAssignableFrom(PointType.class)) {
                        bundle.putSerializable("target", pointType);
                    }

                    // The destination is given by its resource id and reached with no navigation
                    // options.
                    navController.navigate(2131361916, bundle, null);
                }
                break;
            case 2:
                {
                    ScheduleStartGoalInputFragment fragment = this.fragment;
                    // Ordinal 0 sends the from-current-location event and ordinal 1 the
                    // to-current-location event; any other ordinal sends none. The state change
                    // below happens either way.
                    switch (fragment.getViewModel().pointType.ordinal()) {
                        case 0:
                            SendEvent scheduleScheduleFromCurrentlocation = SendEvent.scheduleScheduleFromCurrentlocation;

                            // requireContext throws IllegalStateException if the fragment is
                            // detached.
                            Context fromContext = fragment.requireContext();

                            SharedPreferences prefs =
                                    fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
                            String regionNameSelected = prefs.getString(PrefKey.REGION_NAME_SELECTED.name(), "");

                            // An empty or missing saved region name falls back to the fixed
                            // default, so the event always carries a region.
                            String regionName =
                                    regionNameSelected == null || regionNameSelected.length() == 0 ? "せとうち" : regionNameSelected;

                            scheduleScheduleFromCurrentlocation.send(fromContext, regionName);
                            break;
                        case 1:
                            SendEvent scheduleScheduleToCurrentlocation = SendEvent.scheduleScheduleToCurrentlocation;

                            Context toContext = fragment.requireContext();

                            SharedPreferences toPrefs =
                                    fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
                            String toRegionNameSelected = toPrefs.getString(PrefKey.REGION_NAME_SELECTED.name(), "");

                            String toRegionName =
                                    toRegionNameSelected == null || toRegionNameSelected.length() == 0 ? "せとうち" : toRegionNameSelected;

                            scheduleScheduleToCurrentlocation.send(toContext, toRegionName);
                            break;
                    }
                    // The chosen mode is stored before the permission request, so it is already
                    // set whatever that request leads to. Case 3 differs only in storing
                    // stationBusStop.
                    fragment.state = StartGoalState.location;
                    fragment.requestLocationPermission();
                }
                break;
            case 3:
                {
                    ScheduleStartGoalInputFragment fragment = this.fragment;
                    // Follows the same ordinal rule as case 2, but with the nearest-station
                    // events.
                    switch (fragment.getViewModel().pointType.ordinal()) {
                        case 0:
                            SendEvent scheduleScheduleFromNearstation = SendEvent.scheduleScheduleFromNearstation;

                            Context fromContext = fragment.requireContext();

                            SharedPreferences prefs =
                                    fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
                            String regionNameSelected = prefs.getString(PrefKey.REGION_NAME_SELECTED.name(), "");

                            String regionName =
                                    regionNameSelected == null || regionNameSelected.length() == 0 ? "せとうち" : regionNameSelected;

                            scheduleScheduleFromNearstation.send(fromContext, regionName);
                            break;
                        case 1:
                            SendEvent scheduleScheduleToNearstation = SendEvent.scheduleScheduleToNearstation;

                            Context toContext = fragment.requireContext();

                            SharedPreferences toPrefs =
                                    fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
                            String toRegionNameSelected = toPrefs.getString(PrefKey.REGION_NAME_SELECTED.name(), "");

                            String toRegionName =
                                    toRegionNameSelected == null || toRegionNameSelected.length() == 0 ? "せとうち" : toRegionNameSelected;

                            scheduleScheduleToNearstation.send(toContext, toRegionName);
                            break;
                    }
                    // Same order as case 2: the state is set first, then permission is requested.
                    fragment.state = StartGoalState.stationBusStop;
                    fragment.requestLocationPermission();
                }
                break;
            default:
                {
                    // Reached for variant 4 and for any other value outside 0 to 3.
                    ScheduleStartGoalInputFragment fragment = this.fragment;
                    // Sends the from- or to-history event by ordinal before navigating; other
                    // ordinals navigate without an event.
                    switch (fragment.getViewModel().pointType.ordinal()) {
                        case 0:
                            SendEvent scheduleScheduleFromHistory = SendEvent.scheduleScheduleFromHistory;

                            Context fromContext = fragment.requireContext();

                            SharedPreferences prefs =
                                    fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
                            String regionNameSelected = prefs.getString(PrefKey.REGION_NAME_SELECTED.name(), "");

                            // Same default-region rule as the other branches.
                            String regionName =
                                    regionNameSelected == null || regionNameSelected.length() == 0 ? "せとうち" : regionNameSelected;

                            scheduleScheduleFromHistory.send(fromContext, regionName);
                            break;
                        case 1:
                            SendEvent scheduleScheduleToHistory = SendEvent.scheduleScheduleToHistory;

                            Context toContext = fragment.requireContext();

                            SharedPreferences toPrefs =
                                    fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
                            String toRegionNameSelected = toPrefs.getString(PrefKey.REGION_NAME_SELECTED.name(), "");

                            String toRegionName =
                                    toRegionNameSelected == null || toRegionNameSelected.length() == 0 ? "せとうち" : toRegionNameSelected;

                            scheduleScheduleToHistory.send(toContext, toRegionName);
                            break;
                    }
                    NavController navController = NavHostFragment.findNavController(fragment);
                    // Builds the bundle as case 1 does, reading the PointType again after the
                    // event is sent.
                    PointType pointType = fragment.getViewModel().pointType;

                    Intrinsics.checkNotNullParameter(pointType, "target");
                    navController.getClass();
                    Bundle bundle = new Bundle();

                    if (Parcelable.class.isAssignableFrom(PointType.class)) {
                        bundle.putParcelable("target", (Parcelable) (Object) pointType);
                    } else if (Serializable.class.isAssignableFrom(PointType.class)) {
                        bundle.putSerializable("target", pointType);
                    }

                    // A different destination id from case 1, with the same "target" argument.
                    navController.navigate(2131361915, bundle, null);

                }
                break;
        }
    }
}

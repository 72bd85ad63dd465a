/*
 * Handles query submission and result taps for a ScheduleSearchInputFragment. On submit it clears
 * focus, sends a from- or to-search event chosen by the view model's PointType, stores the query,
 * and launches RouteSpotSyncCoroutine with the query, the current searchInProgress flag and the
 * selected region id. On a tap it reads the spot at that position from the view model's spots
 * array, returns it to ScheduleInputActivity as JSON and saves it to HistoryStorage. Both paths
 * read and write the view model that the fragment exposes.
 */
package app.ui.schedule;

import app.network.HistoryStorage;

import app.web.bridge.PrefKey;

import app.ui.binding.PanelBinding;

import adapter.OnItemClickCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.T_2;

import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputActivity;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleSearchInputFragment;

import org.json.JSONException;
import org.json.JSONObject;

import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleSearchQueryListener implements SearchView.OnQueryTextListener, OnItemClickCallback {
    public final ScheduleSearchInputFragment fragment;

    public ScheduleSearchQueryListener(ScheduleSearchInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(@Nullable String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        PanelBinding binding = fragment.binding;
        // Throws NullPointerException if the fragment has no binding at this point.
        Intrinsics.checkNotNull(binding);
        ((SearchView) binding.second).clearFocus();
        // A null query skips the events, the stored query and the search, but the method still
        // returns false.
        if (str != null) {
            // Ordinal 0 sends the from-search event and ordinal 1 the to-search event; any other
            // ordinal sends none, though the search still runs.
            switch (fragment.getSearchViewModel().pointType.ordinal()) {
                case 0:
                    SendEvent scheduleScheduleFromSearch = SendEvent.scheduleScheduleFromSearch;

                    Context fromContext = fragment.requireContext();

                    SharedPreferences prefs =
                            fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
                    String regionNameSelected = prefs.getString(PrefKey.REGION_NAME_SELECTED.name(), "");

                    // An empty or missing saved region name falls back to the fixed default name,
                    // so the event always gets a non-empty region.
                    String regionName =
                            regionNameSelected == null || regionNameSelected.length() == 0 ? "せとうち" : regionNameSelected;

                    scheduleScheduleFromSearch.send(fromContext, str, regionName);
                    break;
                case 1:
                    SendEvent scheduleScheduleToSearch = SendEvent.scheduleScheduleToSearch;

                    Context toContext = fragment.requireContext();

                    SharedPreferences toPrefs =
                            fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
                    String toRegionSelected = toPrefs.getString(PrefKey.REGION_NAME_SELECTED.name(), "");

                    String toRegionName =
                            toRegionSelected == null || toRegionSelected.length() == 0 ? "せとうち" : toRegionSelected;

                    scheduleScheduleToSearch.send(toContext, str, toRegionName);
                    break;
            }
            ScheduleSearchInputViewModel searchViewModel = fragment.getSearchViewModel();
            searchViewModel.getClass();
            searchViewModel.query = str;

            ScheduleSearchInputViewModel searchViewModel2 = fragment.getSearchViewModel();
            // The flag is read now and passed by value, so later changes to searchInProgress do
            // not reach this coroutine.
            boolean z = fragment.getSearchViewModel().searchInProgress;

            SharedPreferences regionPrefs =
                    fragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
            String regionIdStr = regionPrefs.getString(PrefKey.REGION_ID_SELECTED.name(), "");

            // The region id follows the same fallback rule: an empty or missing value becomes
            // "10".
            String regionIdParam =
                    regionIdStr == null || regionIdStr.length() == 0 ? "10" : regionIdStr;

            searchViewModel2.getClass();
            // Starts the search asynchronously; onQueryTextSubmit returns before the search
            // finishes.
            CoroutineLauncher.launch(T_2.i(searchViewModel2), null, 0, new RouteSpotSyncCoroutine(searchViewModel2, str, z, regionIdParam, null), 3);
        }
        return false;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        ScheduleInputActivity activity =
                (ScheduleInputActivity) fragment.requireActivity();

        // position indexes spots directly, so a position outside the current array throws
        // ArrayIndexOutOfBoundsException.
        String str = fragment.getSearchViewModel().spots[position].getCode();
        String str2 = fragment.getSearchViewModel().spots[position].getName();
        String str3 = fragment.getSearchViewModel().spots[position].getCoord().getLatitude().toString();
        String str4 = fragment.getSearchViewModel().spots[position].getCoord().getLongitude().toString();

        Intrinsics.checkNotNullParameter(str, "spot_id");
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(str3, "latitude");
        Intrinsics.checkNotNullParameter(str4, "longitude");
        // A JSONException is only printed, so the result is still returned, holding whatever keys
        // were put before the failure.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("navitime_spot_id", str);
            jSONObject.put("name", str2);
            jSONObject.put("latitude", str3);
            jSONObject.put("longitude", str4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.returnResult(jSONObject);

        RouteInputHistoryItem routeInputHistoryItem = new RouteInputHistoryItem(
                fragment.getSearchViewModel().spots[position].getCode(),
                fragment.getSearchViewModel().spots[position].getName(),
                fragment.getSearchViewModel().spots[position].getCoord().getLatitude().toString(),
                fragment.getSearchViewModel().spots[position].getCoord().getLongitude().toString(),
                fragment.getSearchViewModel().spots[position].getCategory());

        // With no context, the selection is still returned to the activity but is not saved to
        // history.
        Context t = fragment.getContext();
        if (t != null) {
            HistoryStorage.save(t, routeInputHistoryItem);
        }
    }
}

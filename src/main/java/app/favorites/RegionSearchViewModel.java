package app.favorites;

import kotlinx.coroutines.Job;

import android.app.Application;

import androidx.lifecycle.T_2;

import api.request.ApiCallCoroutine;

import java.util.ArrayList;

public final class RegionSearchViewModel extends androidx.lifecycle.a_2 {
    public boolean isRefreshing;
    public boolean isSearching;
    public androidx.lifecycle.MutableLiveData<app.web.bridge.ResultState> messageLiveData = new androidx.lifecycle.E_2<>();
    /**
     * Starts empty and lasts as long as the view model.
     */
    public final ArrayList selectedIds = new ArrayList();
    public androidx.lifecycle.MutableLiveData<app.web.bridge.ResultState> eventLiveData = new androidx.lifecycle.E_2<>();

    /** The event state under the name app.db.SuspendTask reads (state). */
    public androidx.lifecycle.MutableLiveData<app.web.bridge.ResultState> getState() {
        return eventLiveData;
    }

    /** The selected ids under the name app.db.SuspendTask reads (items). */
    public ArrayList getItems() {
        return selectedIds;
    }

    public RegionSearchViewModel(Application application) {
        super(application);
    }

    // Starts the request in the view model's scope.
    public final Job search(String postBody) {
        // Differs from the ticket and coupon view models only in the value 21 passed to
        // ApiCallCoroutine.
        return G6.y_2.o(T_2.i(this), null, 0, new ApiCallCoroutine(this, postBody, null, 21), 3);
    }
}

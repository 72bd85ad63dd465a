package api.request;

import androidx.lifecycle.E_2;
import androidx.lifecycle.Z;

import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.SuccessState;

import jp.co.norladex.elnolio.domain.repository.ApiClientManager;
import jp.co.norladex.elnolio.domain.repository.IApiService;
import jp.co.norladex.elnolio.domain.repository.entity.RegionsList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MenuViewModel extends Z {
    /** The header's region list (ResultState: SuccessState holds the ArrayList of Region). */
    public final E_2 memberState;
    public static final int UNSET_VALUE = 0;
    public E_2 _navigationEvent;
    public E_2 _pendingAction;
    public E_2 error;
    public final E_2 loading;
    public E_2 selected;
    /** The member-menu load result (ResultState), replaced before each load. */
    public E_2 resultData = new E_2();
    /** The user info request state (ResultState). */
    public final E_2 userInfo = new E_2();
    /** The ICOCA user info request state (ResultState). */
    public final E_2 userIcoca = new E_2();
    /** Load state of the menu's local resource (SuspendTask default kind): ApiLoading, ApiSuccess or ApiError. */
    public final E_2 loadState = new E_2();

    public MenuViewModel() {
        memberState = new E_2();
        loading = new E_2();
        error = new E_2();
        // selected and _pendingAction start holding an explicit null. The others use the
        // no-argument constructor.
        selected = new E_2(null);
        _navigationEvent = new E_2();
        _pendingAction = new E_2(null);
    }

    /** Loads the region list (GET elnolio/regions/) into memberState. */
    public final void refresh() {
        memberState.j(InitialState.INSTANCE);
        ApiClientManager.createService(IApiService.class).getRegions().enqueue(new Callback<RegionsList>() {
            @Override
            public void onResponse(Call<RegionsList> call, Response<RegionsList> response) {
                RegionsList body = response.body();
                if (response.isSuccessful() && body != null) {
                    memberState.postValue(new SuccessState(body.getResponse()));
                } else {
                    memberState.postValue(new FailureState(new IllegalStateException("HTTP " + response.code())));
                }
            }

            @Override
            public void onFailure(Call<RegionsList> call, Throwable t) {
                memberState.postValue(new FailureState(t));
            }
        });
    }
}

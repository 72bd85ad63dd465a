/*
 * Holds the area tab's state: the loaded area contents, the chosen filter and category, and two
 * ResultState sources. A MediatorLiveData listens to both sources. Whenever either emits, it
 * recomputes a Boolean that is true while either source still holds InitialState. fetchAreas
 * starts an AreaInfoRequest coroutine.
 */
package app.campaign;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.T_2;

import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

import app.web.bridge.InitialState;
import app.web.bridge.ResultState;

import jp.co.norladex.elnolio.domain.repository.entity.AreaContent;

public final class AreaViewModel extends AndroidViewModel {
    public static final int DEFAULT_FILTER = 0;
    public final MediatorLiveData mergedState;
    public final MutableLiveData prefectureState;
    public AreaContent[] areas;
    public AreaInfoItem filter;
    public PrefectureItem category;
    public final MutableLiveData areaState;

    public AreaViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MediatorLiveData mediator = new MediatorLiveData();
        this.mergedState = mediator;
        prefectureState = new MutableLiveData();
        filter = AreaInfoItem.all;
        category = PrefectureItem.travel;
        areaState = new MutableLiveData();
        AreaStateObserver observer = new AreaStateObserver(this, 0);
        // Both observers call updateMergedState. A MediatorLiveData only listens to its sources
        // while it has active observers, so the merged value updates only while something observes
        // mergedState.
        mergedState.addSource(prefectureState, observer::invoke);
        AreaStateObserver observer1 = new AreaStateObserver(this, 1);
        mergedState.addSource(areaState, observer1::invoke);
    }

    public static final void updateMergedState(AreaViewModel viewModel) {
        ResultState prefectureResult = (ResultState) viewModel.prefectureState.getValue();
        ResultState areaResult = (ResultState) viewModel.areaState.getValue();
        MutableLiveData mergedState = viewModel.mergedState;
        InitialState initial = InitialState.INSTANCE;
        // Example: prefecture InitialState with any area value gives true. Two non-initial values,
        // or null values, give false, since null is not equal to InitialState.
        mergedState.setValue(Intrinsics.areEqual(prefectureResult, initial) || Intrinsics.areEqual(areaResult, initial));
    }

    public final void fetchAreas(Context context) {
        // Each call launches a new request; nothing here cancels or skips a request that is
        // already running.
        CoroutineLauncher.launch(T_2.i(this), null, 0, new AreaInfoRequest(this, context, null, 0), 3);
    }
}

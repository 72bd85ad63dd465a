package app.campaign;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.E_2;
import androidx.lifecycle.MutableLiveData;

/**
 * HomeFragmentのViewModel
 */
public final class HomeViewModel extends AndroidViewModel {
    public static final int NONE = 0;
    /**
     * Every LiveData here starts with no value. selectedPrefecture and selectedId stay null until
     * they are assigned.
     */
    public final E_2 prefectures = new E_2();
    public final MutableLiveData areas;
    public final MutableLiveData areaContents;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    public final E_2 tickets;
    public PrefectureItem selectedPrefecture;
    /** Result of the session (login state) check and of the region's information summary (see SessionRequest). */
    public final MutableLiveData sessionState = new MutableLiveData();
    public final MutableLiveData regionState = new MutableLiveData();
    /** Card edit url request (ApiCallCoroutine kind 1); MainMenuAction replaces it before each request. */
    public androidx.lifecycle.E_2 cardResult = new androidx.lifecycle.E_2();
    /**
     * MainActivity shares this activity-scoped model (MainActivity.getHomeViewModel): the ICOCA
     * number registration check of the drawer menu (registrationResult) and the member info that
     * follows it (userInfoResult), each replaced before its request, and the holders whose
     * observers the activity drops once a result is handled (navigationEvent, errorMessage,
     * pendingAction).
     */
    public androidx.lifecycle.E_2 registrationResult = new androidx.lifecycle.E_2();
    public androidx.lifecycle.E_2 userInfoResult = new androidx.lifecycle.E_2();
    public final androidx.lifecycle.E_2 navigationEvent = new androidx.lifecycle.E_2();
    public final androidx.lifecycle.E_2 errorMessage = new androidx.lifecycle.E_2();
    public final androidx.lifecycle.E_2 pendingAction = new androidx.lifecycle.E_2();
    public String selectedId;
    /**
     * Posted (with Unit) each time the home screen's prefecture tab changes; the area tab and the
     * area info screen observe it under the names headerState and tickets.
     */
    public final E_2 tabChanged = new E_2();
    public final E_2 headerState = tabChanged;
    /** The prefecture tab shown now; null until a tab is chosen. */
    public PrefectureItem selectedTab;
    /**
     * The three streams the home screen observes with HomeObserver kinds 0, 1 and 2: the region's
     * information summary (regionState), the points (sessionState) and the recommend pop.
     */
    public final MutableLiveData banners = regionState;
    public final MutableLiveData events = sessionState;
    /** Recommend pop result, one ViewState per fetch (app.db.ApiCallCoroutine.runRecommendPop). */
    public final E_2<app.web.bridge.ViewState> recommendPopEvent = new E_2<>();
    public final E_2 news = recommendPopEvent;

    public HomeViewModel(Application application) {
        super(application);

        new MutableLiveData("This is home Fragment");
        areas = new MutableLiveData();
        areaContents = new MutableLiveData();
        loading = new MutableLiveData();
        error = new MutableLiveData();
        tickets = tabChanged;
    }
}

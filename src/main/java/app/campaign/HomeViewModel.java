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
    public final MutableLiveData tickets;
    public PrefectureItem selectedPrefecture;
    /** Result of the session (login state) check and of the region's information summary (see SessionRequest). */
    public final MutableLiveData sessionState = new MutableLiveData();
    public final MutableLiveData regionState = new MutableLiveData();
    /** Card edit url request (ApiCallCoroutine kind 1); MainMenuAction replaces it before each request. */
    public androidx.lifecycle.E_2 cardResult = new androidx.lifecycle.E_2();
    public String selectedId;

    public HomeViewModel(Application application) {
        super(application);

        new MutableLiveData("This is home Fragment");
        areas = new MutableLiveData();
        areaContents = new MutableLiveData();
        loading = new MutableLiveData();
        error = new MutableLiveData();
        tickets = new MutableLiveData();
    }
}

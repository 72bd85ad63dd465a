package app.campaign;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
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
    public final MutableLiveData prefectures = new MutableLiveData();
    public final MutableLiveData areas;
    public final MutableLiveData areaContents;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    public final MutableLiveData tickets;
    public FavoriteTabTarget selectedPrefecture;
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

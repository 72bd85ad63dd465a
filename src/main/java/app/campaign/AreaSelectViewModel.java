package app.campaign;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.SortOrder;

/**
 * エリア選択状態を保持するViewModel
 */
public final class AreaSelectViewModel extends ViewModel {
    public final MutableLiveData selectedAreas = new MutableLiveData();
    public final MutableLiveData contentsState = new MutableLiveData();
    public SortOrder sortOrder = SortOrder.ORIGINAL;
    public final MutableLiveData allAreasState;
    public boolean showAll;
    public String areaName;


    public AreaSelectViewModel() {

        // allAreasState starts at TabTarget.all, so observers get a value as soon as they
        // subscribe. showAll starts false and areaName starts null.
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(TabTarget.all);
        this.allAreasState = liveData;
    }
}

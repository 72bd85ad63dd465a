package app.campaign;

import androidx.lifecycle.E_2;
import androidx.lifecycle.ViewModel;

import app.startup.BannerSize;

/**
 * エリア選択状態を保持するViewModel
 */
public final class AreaSelectViewModel extends ViewModel {
    /**
     * The region choice (TRUE): set again by the header's region switch (RegionSelectListener). It
     * starts set, so the reservation screens build their lists for the stored region at once.
     */
    public final E_2 selectedAreas = new E_2(Boolean.TRUE);
    public final E_2 contentsState = new E_2();
    /** The selected prefecture tab (a PrefectureItem): the same LiveData as contentsState, under the names its readers use. */
    public final E_2 selectedArea = contentsState;
    public final E_2 selectedPrefectureState = contentsState;
    public final E_2 prefectures = contentsState;
    /** Travel tab: header image URL, banner pattern, and whether its home contents were loaded once. */
    public String headerImage;
    public BannerSize bannerVariant = BannerSize.ORIGINAL;
    public boolean loaded;
    public BannerSize sortOrder = BannerSize.ORIGINAL;
    public final E_2 allAreasState;
    public boolean showAll;
    public String areaName;


    public AreaSelectViewModel() {

        // allAreasState starts at AreaInfoItem.all, so observers get a value as soon as they
        // subscribe. showAll starts false and areaName starts null.
        E_2 liveData = new E_2();
        liveData.setValue(AreaInfoItem.all);
        this.allAreasState = liveData;
    }
}

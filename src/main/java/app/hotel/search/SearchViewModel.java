/*
 * Loads four cached selection lists (departures, directions, prefectures, areas) from JSON in
 * preferences when constructed, and builds the item lists that back the search spinners.
 * updatePrefectureItems filters prefectures by the stored direction code and then calls
 * updateAreaItems, which filters areas by the stored prefecture code, so the rebuild always runs
 * top-down. isHotelSelected decides which stored selection each filter reads, and the constructor
 * and instance methods share one lazily created preference store.
 */
package app.hotel.search;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ProviderLambda;

import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.co.norladex.elnolio.domain.repository.entity.ModelType;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectArea;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDeparture;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDirection;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectPrefecture;
import jp.co.norladex.elnolio.domain.utils.PreferenceUtil$getDataListArea$listType$1;
import jp.co.norladex.elnolio.domain.utils.PreferenceUtil$getDataListDeparture$listType$1;
import jp.co.norladex.elnolio.domain.utils.PreferenceUtil$getDataListDirection$listType$1;
import jp.co.norladex.elnolio.domain.utils.PreferenceUtil$getDataListPrefecture$listType$1;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class SearchViewModel extends AndroidViewModel {

    /**
     * Created on the first getPreferences call; the constructor triggers it right away while
     * decoding the stored lists.
     */
    public final Lazy lazyPreferences;
    public List departureList = new ArrayList();
    public List directionList = new ArrayList();
    public List prefectureList = new ArrayList();
    public List areaList = new ArrayList();
    public LoadState loadState = LoadState.NONE;
    /**
     * Lists the spinners show: departureItems is a copy of departureList, while the other three
     * are rebuilt with a placeholder entry by the update methods and by TravelSearchTabListener.
     */
    public ArrayList departureItems = new ArrayList();
    public ArrayList directionItems = new ArrayList();
    public ArrayList prefectureItems = new ArrayList();
    public ArrayList areaItems = new ArrayList();

    public SearchViewModel(Application application) {
        super(application);
        this.lazyPreferences = LazyKt.lazy(new ProviderLambda(application, 15));
        String departureJson = getPreferences().getString2(PrefKey.DATA_LIST_DEPARTURE);
        List departures = CollectionsKt.emptyList();
        // A missing or empty JSON string keeps the empty list; so does a decode exception, which
        // is swallowed, and a null result from Gson, e.g. for the text "null".
        if (departureJson != null && departureJson.length() != 0) {
            try {
            Object decoded = new Gson().fromJson(departureJson, new PreferenceUtil$getDataListDeparture$listType$1().getType());
            List parsed = CollectionsKt.emptyList();
            if (decoded != null) {
                parsed = (List) decoded;
            }
            departures = parsed;
            } catch (Exception e) {
            }
        }
        this.departureList = departures;
        // Directions, prefectures and areas below follow the same decode-or-empty rule, each with
        // its own key and type token.
        String directionJson = getPreferences().getString2(PrefKey.DATA_LIST_DIRECTION);
        List directions = CollectionsKt.emptyList();
        if (directionJson != null && directionJson.length() != 0) {
            try {
            Object decoded = new Gson().fromJson(directionJson, new PreferenceUtil$getDataListDirection$listType$1().getType());
            List parsed = CollectionsKt.emptyList();
            if (decoded != null) {
                parsed = (List) decoded;
            }
            directions = parsed;
            } catch (Exception e) {
            }
        }
        this.directionList = directions;

        String prefectureJson = getPreferences().getString2(PrefKey.DATA_LIST_PREFECTURE);
        List prefectures = CollectionsKt.emptyList();
        if (prefectureJson != null && prefectureJson.length() != 0) {
            try {
            Object decoded = new Gson().fromJson(prefectureJson, new PreferenceUtil$getDataListPrefecture$listType$1().getType());
            List parsed = CollectionsKt.emptyList();
            if (decoded != null) {
                parsed = (List) decoded;
            }
            prefectures = parsed;
            } catch (Exception e) {
            }
        }
        this.prefectureList = prefectures;
        String areaJson = getPreferences().getString2(PrefKey.DATA_LIST_AREA);
        List areas = CollectionsKt.emptyList();
        if (areaJson != null && areaJson.length() != 0) {
            try {
            Object decoded = new Gson().fromJson(areaJson, new PreferenceUtil$getDataListArea$listType$1().getType());
            List parsed = CollectionsKt.emptyList();
            if (decoded != null) {
                parsed = (List) decoded;
            }
            areas = parsed;
            } catch (Exception e) {
            }
        }
        this.areaList = areas;
        ArrayList updateDepartureList = new ArrayList();
        updateDepartureList.addAll((Collection<? extends Object>) this.departureList);
        // The old list is emptied before being replaced, so anything still holding the previous
        // reference sees it empty.
        this.departureItems.clear();
        this.departureItems = updateDepartureList;
    }

    /**
     * TYPE_OF_HOUSE holds the selected tab position and defaults to 0, so only position 0, or no
     * stored value, counts as hotel selected.
     */
    public final boolean isHotelSelected() {
        return getPreferences().getInt2(PrefKey.TYPE_OF_HOUSE, 0) == 0;
    }


    public final PreferenceStore getPreferences() {
        return (PreferenceStore) this.lazyPreferences.getValue();
    }

    public final void updatePrefectureItems() {
        boolean isHotelSelected = isHotelSelected();
        ArrayList updatedPrefectureList = new ArrayList();
        // The label depends on the mode and goes first only when no prefecture already carries
        // that name, so it sits at index 0 without being duplicated.
        String label = isHotelSelected ? "都道府県" : "指定なし";
        List<Object> prefectureCandidates = this.prefectureList;
        if (!containsItem(label, prefectureCandidates)) {
            updatedPrefectureList.add(new ObjectPrefecture("", "", label));
        }

        // Hotel mode reads the destination, otherwise the lodging; a null direction code leaves
        // only the placeholder. Example: with code X, prefectures in X and Y give [placeholder,
        // the X prefecture].
        String dirCd = (isHotelSelected ? getPreferences().getDestination() : getPreferences().getLodging()).getDirectionCd();
        if (dirCd != null) {
            ArrayList filteredItems = filterItemsByRegion(dirCd, prefectureCandidates);
            updatedPrefectureList.addAll(filteredItems);
        }
        this.prefectureItems.clear();
        this.prefectureItems = updatedPrefectureList;
        // Called last so area items are rebuilt from the current stored prefecture in the same
        // pass.
        updateAreaItems();
    }

    public final void updateAreaItems() {
        boolean isHotelSelected = isHotelSelected();
        ArrayList updatedAreaList = new ArrayList();
        String label = isHotelSelected ? "エリア" : "指定なし";
        List areaCandidates = this.areaList;
        if (!SearchViewModel.containsItem(label, areaCandidates)) {
            updatedAreaList.add(new ObjectArea("", "", label));
        }

        // Same pattern as prefectures: placeholder unless already present, then the areas whose
        // prefCd equals the stored prefecture code for the active mode, or nothing more when that
        // code is null.
        String prefCd = (isHotelSelected ? getPreferences().getPrefecture() : getPreferences().getPrefectureHotelsInns()).getPrefCd();
        if (prefCd != null) {
            ArrayList filteredItems = SearchViewModel.filterItemsByRegion(prefCd, areaCandidates);
            updatedAreaList.addAll(filteredItems);
        }
        this.areaItems.clear();
        this.areaItems = updatedAreaList;
    }

    /**
     * Returns true as soon as one item's name equals targetName, comparing the region, direction,
     * prefecture or area name according to its type; any other type never matches and an empty
     * list returns false. Elements must be ModelType or the cast fails.
     */
    public static final boolean containsItem(String targetName, List itemList) {
        Iterable items = itemList;
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            for (Object element : items) {
                ModelType item = (ModelType) element;
                boolean matches = (item instanceof ObjectDeparture
                        ? Intrinsics.areEqual(((ObjectDeparture) item).getRegionName(), targetName)
                        : item instanceof ObjectDirection
                        ? Intrinsics.areEqual(((ObjectDirection) item).getDirectionName(), targetName)
                        : item instanceof ObjectPrefecture
                        ? Intrinsics.areEqual(((ObjectPrefecture) item).getPrefName(), targetName)
                        : item instanceof ObjectArea && Intrinsics.areEqual(((ObjectArea) item).getAreaName(), targetName));
                if (matches) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps list order and includes prefectures whose directionCd equals regionCode and areas
     * whose prefCd equals it; elements of any other type are dropped.
     */
    public static final ArrayList filterItemsByRegion(String regionCode, List itemList) {
        ArrayList filteredList = new ArrayList();
        Iterator iterator = itemList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            boolean shouldAdd = false;
            ModelType it = (ModelType) element;
            if (it instanceof ObjectPrefecture
                    ? Intrinsics.areEqual(((ObjectPrefecture) it).getDirectionCd(), regionCode)
                    : it instanceof ObjectArea
                    && Intrinsics.areEqual(((ObjectArea) it).getPrefCd(), regionCode)) {
                shouldAdd = true;
            }
            if (shouldAdd) {
                filteredList.add(element);
            }
        }
        return filteredList;
    }
}

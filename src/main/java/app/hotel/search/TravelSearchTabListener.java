/*
 * Reacts to search tab changes: selecting a tab restyles its label, stores the tab position as
 * TYPE_OF_HOUSE, switches the date and traveler rows, reapplies the stored dates for that tab and
 * sends an event through SendEvent. It then reconciles the stored departure, direction, prefecture
 * and area against the cached lists in SearchViewModel, rebuilds the spinner item lists, pushes
 * them into the fragment's adapters and restores each spinner's selection. Later steps read
 * preferences written by earlier ones, so the order of these blocks matters; unselecting only
 * restyles the label.
 */
package app.hotel.search;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.FragmentSearchBinding;

import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.ElnolioUiUtils;

import styling.TabStyleRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.norladex.elnolio.CustomSpinner;
import jp.co.norladex.elnolio.domain.repository.entity.ModelType;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectArea;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDeparture;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDirection;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectPrefecture;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.widget.ArrayAdapter;

import unnamed.HotelSpinnerAdapter;

public final class TravelSearchTabListener implements TabLayout.OnTabSelectedListener {

    public final HotelSearchFragment fragment;
    /**
     * Shown only when fragment.isJrMode() is true, and toggled again on every tab selection.
     */
    public final Space spacer;

    public TravelSearchTabListener(HotelSearchFragment fragment, Space spacer) {
        this.fragment = fragment;
        this.spacer = spacer;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 1 marks the label as selected for applyTabStyle; onTabUnselected passes 0.
        if (tab != null) {
            applyTabStyle(tab, 1);
        }
        Unit unit = null;
        if (tab != null) {
            int type = tab.getPosition();
            // The position becomes the mode every later step reads through isHotelSelected: 0 is
            // hotel selected, any other value is not.
            fragment.getModel().putInt2(PrefKey.TYPE_OF_HOUSE, type);
            // Position 0 removes the start date row (GONE), keeps the end date row's space
            // (INVISIBLE), shows the traveler row, then applies the dates stored under
            // DATE_ACCOMMODATION_START and DATE_ACCOMMODATION_END.
            if (type == 0) {
                FragmentSearchBinding binding = fragment.binding;
                binding.startDateRow.setVisibility(8);
                FragmentSearchBinding binding1 = fragment.binding;
                binding1.endDateRow.setVisibility(4);
                FragmentSearchBinding binding2 = fragment.binding;
                binding2.travelerRow.setVisibility(0);
                long startDate = PreferenceStore.getLong(fragment.getModel(), PrefKey.DATE_ACCOMMODATION_START);
                ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", startDate);
                long endDate = PreferenceStore.getLong(fragment.getModel(), PrefKey.DATE_ACCOMMODATION_END);
                ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", endDate);
                HotelSearchFragment.applyDates(fragment, startDate, endDate);
                FragmentSearchBinding binding3 = fragment.binding;
                binding3.dateLabel.setText(fragment.getString(2132017855));
            } else if (type == 1) {
                FragmentSearchBinding binding = fragment.binding;
                binding.startDateRow.setVisibility(0);
                FragmentSearchBinding binding4 = fragment.binding;
                binding4.endDateRow.setVisibility(0);
                FragmentSearchBinding binding5 = fragment.binding;
                binding5.travelerRow.setVisibility(8);
                long startDate2 = PreferenceStore.getLong(fragment.getModel(), PrefKey.DATE_ACCOMMODATION_START_HOTELS_INNS);
                ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", startDate2);
                long endDate2 = PreferenceStore.getLong(fragment.getModel(), PrefKey.DATE_ACCOMMODATION_END_HOTELS_INNS);
                ElnolioUiUtils.formatTimestamp("yyyyMMdd hh:mm:ss", endDate2);
                HotelSearchFragment.applyDates(fragment, startDate2, endDate2);
                FragmentSearchBinding binding6 = fragment.binding;
                binding6.dateLabel.setText(fragment.getString(2132017860));
            }
            unit = Unit.INSTANCE;
        }
        // unit stays null only for a null tab, which stores 0 and so falls back to hotel selected.
        if (unit == null) {
            fragment.getModel().putInt2(PrefKey.TYPE_OF_HOUSE, 0);
        }

        // The tab text goes through String.valueOf, so a null tab sends the text "null".
        SendEvent.homeTabiwaTravelTabSearchTab.send(fragment.requireContext(), String.valueOf(tab != null ? tab.getText() : null), fragment.getModel().getRegionName());
        fragment.updatePaxLabel();
        ElnolioUiUtils.setVisibleOrGone(spacer, fragment.isJrMode());
        // Departures are reconciled only when hotel is selected; the other mode leaves the point
        // of departure untouched.
        SearchViewModel conditions = fragment.getConditions();
        List<ObjectDeparture> departures = conditions.departureList;
        if (conditions.isHotelSelected()) {
            ObjectDeparture storedPreference = conditions.getPreferences().getPointOfDeparture();
            if (Intrinsics.areEqual(storedPreference.getRegionName(), "関西")) {
                // 地方名で一致検索し、地方コードが異なる場合は出発地を更新
                ObjectDeparture matchedDeparture = null;
                for (ObjectDeparture candidate : departures) {
                    if (Intrinsics.areEqual(candidate.getRegionName(), storedPreference.getRegionName())) {
                        matchedDeparture = candidate;
                        break;
                    }
                }
                // Example: a stored 関西 with code A and a cached 関西 with code B saves the cached
                // entry; equal codes, or no cached 関西, change nothing.
                if (matchedDeparture != null && !Intrinsics.areEqual(matchedDeparture.getRegionCd(), storedPreference.getRegionCd())) {
                    conditions.getPreferences().setPointOfDeparture(matchedDeparture);
                }
            } else {
                // 地方コードで一致検索し、地方名が異なる場合は地方名を合わせて出発地を更新
                ObjectDeparture matchedDeparture2 = null;
                for (ObjectDeparture candidate : departures) {
                    if (Intrinsics.areEqual(candidate.getRegionCd(), storedPreference.getRegionCd())) {
                        matchedDeparture2 = candidate;
                        break;
                    }
                }
                Unit unit1 = null;
                if (matchedDeparture2 != null) {
                    // A code match with the same name saves nothing; a different name saves the
                    // cached entry, e.g. stored code A named X and cached code A named Y saves the
                    // Y entry.
                    if (!Intrinsics.areEqual(matchedDeparture2.getRegionName(), storedPreference.getRegionName())) {
                        storedPreference.setRegionName(matchedDeparture2.getRegionName());
                        conditions.getPreferences().setPointOfDeparture(matchedDeparture2);
                    }
                    unit1 = Unit.INSTANCE;
                }
                // 関西があればデフォルト設定、なければ先頭の出発地
                if (unit1 == null) {
                    ObjectDeparture districtArea = null;
                    for (ObjectDeparture candidate : departures) {
                        if (Intrinsics.areEqual(candidate.getRegionName(), "関西")) {
                            districtArea = candidate;
                            break;
                        }
                    }
                    if (districtArea != null) {
                        conditions.getPreferences().setPointOfDeparture(districtArea);
                    } else if (!departures.isEmpty()) {
                        ObjectDeparture objectDeparture = CollectionsKt.first(departures);
                        conditions.getPreferences().setPointOfDeparture(objectDeparture);
                    }
                }
            }
        }
        SearchViewModel conditions2 = fragment.getConditions();
        // Direction, prefecture and area are checked in this order because a missing direction
        // clears its prefecture and area, and a missing prefecture clears its area, for the active
        // mode only.
        ObjectDirection storedDirectionPreference = conditions2.isHotelSelected() ? conditions2.getPreferences().getDestination() : conditions2.getPreferences().getLodging();
        ObjectDirection matchedDirection = null;
        for (Object candidate : conditions2.directionList) {
            // Matched by code; a matching code with a different name replaces the stored entry
            // with the cached one, so the name follows the list.
            if (Intrinsics.areEqual(((ObjectDirection) candidate).getDirectionCd(), storedDirectionPreference.getDirectionCd())) {
                matchedDirection = (ObjectDirection) candidate;
                break;
            }
        }
        Unit unit2 = null;
        if (matchedDirection != null) {
            if (!Intrinsics.areEqual(matchedDirection.getDirectionName(), storedDirectionPreference.getDirectionName())) {
                if (conditions2.isHotelSelected()) {
                    conditions2.getPreferences().setDestination(matchedDirection);
                } else {
                    conditions2.getPreferences().setLodging(matchedDirection);
                }
            }
            unit2 = Unit.INSTANCE;
        }
        // A code absent from directionList clears destination, prefecture and area when hotel is
        // selected, or lodging and the hotels-inns prefecture and area otherwise.
        if (unit2 == null) {
            if (conditions2.isHotelSelected()) {
                conditions2.getPreferences().setDestination(null);
                conditions2.getPreferences().setPrefecture(null);
                conditions2.getPreferences().setArea(null);
            } else {
                conditions2.getPreferences().setLodging(null);
                conditions2.getPreferences().setPrefectureHotelsInns(null);
                conditions2.getPreferences().setAreaHotelsInns(null);
            }
        }
        SearchViewModel conditions3 = fragment.getConditions();
        // Same rule one level down: match by prefCd, save again on a name change, or clear
        // prefecture and area when the code is absent.
        ObjectPrefecture storedPrefecturePreference = conditions3.isHotelSelected() ? conditions3.getPreferences().getPrefecture() : conditions3.getPreferences().getPrefectureHotelsInns();
        ObjectPrefecture matchedPrefecture = null;
        for (Object candidate : conditions3.prefectureList) {
            if (Intrinsics.areEqual(((ObjectPrefecture) candidate).getPrefCd(), storedPrefecturePreference.getPrefCd())) {
                matchedPrefecture = (ObjectPrefecture) candidate;
                break;
            }
        }
        Unit unit3 = null;
        if (matchedPrefecture != null) {
            if (!Intrinsics.areEqual(matchedPrefecture.getPrefName(), storedPrefecturePreference.getPrefName())) {
                if (conditions3.isHotelSelected()) {
                    conditions3.getPreferences().setPrefecture(matchedPrefecture);
                } else {
                    conditions3.getPreferences().setPrefectureHotelsInns(matchedPrefecture);
                }
            }
            unit3 = Unit.INSTANCE;
        }
        if (unit3 == null) {
            if (conditions3.isHotelSelected()) {
                conditions3.getPreferences().setPrefecture(null);
                conditions3.getPreferences().setArea(null);
            } else {
                conditions3.getPreferences().setPrefectureHotelsInns(null);
                conditions3.getPreferences().setAreaHotelsInns(null);
            }
        }
        SearchViewModel conditions4 = fragment.getConditions();
        // Area is matched by areaCd the same way; a missing code clears only the area.
        ObjectArea storedAreaPreference = conditions4.isHotelSelected()
                ? conditions4.getPreferences().getArea() : conditions4.getPreferences().getAreaHotelsInns();
        ObjectArea matchedArea = null;
        for (Object candidate : conditions4.areaList) {
            if (Intrinsics.areEqual(((ObjectArea) candidate).getAreaCd(), storedAreaPreference.getAreaCd())) {
                matchedArea = (ObjectArea) candidate;
                break;
            }
        }
        Unit unit4 = null;
        if (matchedArea != null) {
            if (!Intrinsics.areEqual(matchedArea.getAreaName(), storedAreaPreference.getAreaName())) {
                if (conditions4.isHotelSelected()) {
                    conditions4.getPreferences().setArea(matchedArea);
                } else {
                    conditions4.getPreferences().setAreaHotelsInns(matchedArea);
                }
            }
            unit4 = Unit.INSTANCE;
        }
        if (unit4 == null) {
            if (conditions4.isHotelSelected()) {
                conditions4.getPreferences().setArea(null);
            } else {
                conditions4.getPreferences().setAreaHotelsInns(null);
            }
        }

        SearchViewModel conditions5 = fragment.getConditions();
        // Direction items are not filtered: the mode's placeholder goes first unless some
        // direction already carries that name, then every cached direction follows.
        List directionList = conditions5.directionList;
        boolean isHotelSelected = conditions5.isHotelSelected();
        ArrayList itemsToUpdate = new ArrayList();
        String labelToUse = isHotelSelected ? "方面" : "指定なし";
        if (!SearchViewModel.containsItem(labelToUse, directionList)) {
            // The placeholder has an empty code and the label as its name, so a stored direction
            // of that shape selects index 0 further down.
            itemsToUpdate.add(new ObjectDirection("", labelToUse));
        }
        itemsToUpdate.addAll(directionList);
        conditions5.directionItems.clear();
        conditions5.directionItems = itemsToUpdate;
        // Runs after the reconciliation above so the prefecture and area filters use the corrected
        // codes; it rebuilds prefecture items and then area items.
        conditions5.updatePrefectureItems();

        // An absent adapter is skipped; each present one receives its spinner and the freshly
        // built list.
        HotelSpinnerAdapter spinnerUpdater = fragment.secondAdapter;
        if (spinnerUpdater != null) {
            spinnerUpdater.update(fragment.secondSpinner, fragment.getConditions().directionItems);
        }

        HotelSpinnerAdapter spinnerUpdater2 = fragment.thirdAdapter;
        if (spinnerUpdater2 != null) {
            spinnerUpdater2.update(fragment.thirdSpinner, fragment.getConditions().prefectureItems);
        }
        HotelSpinnerAdapter spinnerUpdater3 = fragment.fourthAdapter;
        if (spinnerUpdater3 != null) {
            spinnerUpdater3.update(fragment.fourthSpinner, fragment.getConditions().areaItems);
        }

        ObjectDeparture storedDeparture;
        // When isJrMode() is true, ArrayAdapter.getPosition finds the stored departure by equals,
        // and a negative result leaves the first spinner's selection as it was.
        if (fragment.isJrMode()) {
            storedDeparture = fragment.getModel().getPointOfDeparture();
            Integer index = null;
            ArrayAdapter adapter = fragment.firstAdapter;
            if (adapter != null) {
                index = adapter.getPosition(storedDeparture);
            }
            if (index != null) {
                int intValue = index.intValue();
                if (intValue >= 0) {
                    CustomSpinner spinner = fragment.firstSpinner;
                    if (spinner != null) {
                        spinner.setSelection(intValue);
                    }
                }
            }
        }
        // Here the choice between destination and lodging follows fragment.isJrMode().
        ObjectDirection destination;
        if (fragment.isJrMode()) {
            destination = fragment.getModel().getDestination();
        } else {
            destination = fragment.getModel().getLodging();
        }
        // Finds the first direction item whose code and name both equal the stored direction; the
        // counter advances only past non-matches, so [placeholder, A, B] with B stored gives 2,
        // and no match gives -1.
        Iterator it = fragment.getConditions().directionItems.iterator();
        int spinnerUpdater7 = 0;
        while (true) {
            if (!it.hasNext()) {
                spinnerUpdater7 = -1;
                break;
            }
            Object element = it.next();
            int intValue2 = spinnerUpdater7 + 1;
            ModelType modelType = (ModelType) element;
            if (modelType instanceof ObjectDirection
                    && Intrinsics.areEqual(destination.getDirectionCd(), ((ObjectDirection) modelType).getDirectionCd())
                    && Intrinsics.areEqual(destination.getDirectionName(), ((ObjectDirection) modelType).getDirectionName())) {
                break;
            }
            spinnerUpdater7 = intValue2;
        }
        CustomSpinner spinner3 = fragment.secondSpinner;
        if (spinner3 != null) {
            spinner3.setSelection(spinnerUpdater7);
        }

        ObjectPrefecture prefecture;
        if (fragment.isJrMode()) {
            prefecture = fragment.getModel().getPrefecture();
        } else {
            prefecture = fragment.getModel().getPrefectureHotelsInns();
        }
        // Manual selection runs only when syncThirdSpinner() returns false; the prefecture index
        // is found the same way, matching both prefCd and name, with -1 when absent.
        if (!fragment.syncThirdSpinner()) {
            Iterator iterator = fragment.getConditions().prefectureItems.iterator();
            int areaList = 0;
            while (true) {
                if (!(iterator.hasNext())) {
                    areaList = -1;
                    break;
                }
                Object itemToCheck = iterator.next();
                int position = areaList + 1;
                ModelType areaItem = (ModelType) itemToCheck;
                if (areaItem instanceof ObjectPrefecture
                        && Intrinsics.areEqual(prefecture.getPrefCd(), ((ObjectPrefecture) areaItem).getPrefCd())
                        && Intrinsics.areEqual(prefecture.getPrefName(), ((ObjectPrefecture) areaItem).getPrefName())) {
                    break;
                }
                areaList = position;
            }
            CustomSpinner thirdSpinner = fragment.thirdSpinner;
            if (thirdSpinner != null) {
                thirdSpinner.setSelection(areaList);
            }
        }

        ObjectArea area;
        if (fragment.isJrMode()) {
            area = fragment.getModel().getArea();
        } else {
            area = fragment.getModel().getAreaHotelsInns();
        }
        // A list of exactly two, such as the placeholder plus a single area, skips this search and
        // is handled below.
        if (fragment.getConditions().areaItems.size() != 2) {
            View fourthSpinner = fragment.fourthSpinner;
            if (fourthSpinner != null) {
                // Re-enabled here because an earlier selection with two items may have disabled
                // the spinner.
                fourthSpinner.setEnabled(true);
                fourthSpinner.setClickable(true);
            }
            ArrayList areaList2 = fragment.getConditions().areaItems;
            Iterator iterator = areaList2.iterator();
            int listPosition = 0;
            // Starts at -1 and changes only on a match of both areaCd and name, so a missing area
            // passes -1 to setSelection.
            int selectedAreaIndex = -1;
            while (true) {
                if (!(iterator.hasNext())) {
                    break;
                }
                Object areaListItem = iterator.next();
                int containsPosition = listPosition + 1;
                ModelType areaItem = (ModelType) areaListItem;
                if (areaItem instanceof ObjectArea && Intrinsics.areEqual(area.getAreaCd(), ((ObjectArea) areaItem).getAreaCd())
                        && Intrinsics.areEqual(area.getAreaName(), ((ObjectArea) areaItem).getAreaName())) {
                    selectedAreaIndex = listPosition;
                    break;
                }
                listPosition = containsPosition;
            }

            CustomSpinner spinnerView4 = fragment.fourthSpinner;
            if (spinnerView4 != null) {
                spinnerView4.setSelection(selectedAreaIndex);
                // Returning here keeps the fixed two-item handling below from running.
                return;
            }
            return;
        }

        // エリアの選択肢が2件のときは固定表示
        CustomSpinner areaListSpinner = fragment.fourthSpinner;
        if (areaListSpinner != null) {
            // Index 1 is the second entry, the single area after the placeholder when one was
            // added; disabling stops the user from changing it.
            areaListSpinner.setSelection(1);
            areaListSpinner.setEnabled(false);
            areaListSpinner.setClickable(false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Passes 0 so the posted style marks the label as unselected.
        if (tab != null) {
            applyTabStyle(tab, 0);
        }
    }

    /**
     * Reselecting does nothing, so tapping the active tab neither restyles nor reloads anything.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Styles only the first TextView child of the tab's view; a tab without one is left as it is.
     */
    public static final void applyTabStyle(TabLayout.Tab tab, int isSelected) {
        ViewGroup tabLayout = tab.view;
        int index = 0;
        View child;
        // タブ内の最初のTextViewを探す
        while (true) {
            if (index >= tabLayout.getChildCount()) {
                child = null;
                break;
            }
            int nextIndex = index + 1;
            child = tabLayout.getChildAt(index);
            // getChildAt returns null only for an out-of-range index, which the count check rules
            // out, so this throw guards the loop bound.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child instanceof TextView) {
                break;
            }
            index = nextIndex;
        }
        // Posting defers the styling to the view's message queue, so it runs after the current
        // pass rather than inside the listener callback.
        if (child != null) {
            ((TextView) child).post(new TabStyleRunnable(child, isSelected, 2));
        }
    }
}

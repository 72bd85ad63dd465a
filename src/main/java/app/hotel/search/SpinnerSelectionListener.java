/*
 * Each selection is checked first. It is then written to the PreferenceStore through the setter
 * that matches the spinner's kind and the JR mode. The change then cascades down: the fragment's
 * SearchViewModel rebuilds the dependent item lists, and the adapters of the lower spinners are
 * updated with them. The departure and area spinners end the chain and rebuild nothing.
 * onNothingSelected does nothing, so the stored choice stays.
 */
package app.hotel.search;

import android.view.View;
import android.widget.AdapterView;

import app.web.bridge.PreferenceStore;

import jp.co.norladex.elnolio.domain.repository.entity.ModelType;

/**
 * Stores the choice of one hotel search spinner (kind 1 departure, 2 direction, 3 prefecture,
 * 0 area) for the current tab (JR+hotel or hotels/inns), and narrows the spinners below it:
 * a new direction rebuilds the prefectures and areas, a new prefecture the areas.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final HotelSearchFragment fragment;
    public final int kind;

    public SpinnerSelectionListener(HotelSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object selected = parent.getItemAtPosition(position);
        // Items that are not a ModelType are ignored, and nothing is stored or rebuilt.
        if (!(selected instanceof ModelType)) {
            return;
        }
        ModelType item = (ModelType) selected;
        HotelSearchFragment fragment = this.fragment;
        PreferenceStore model = fragment.getModel();
        SearchViewModel conditions = fragment.getConditions();
        boolean jrMode = fragment.isJrMode();
        switch (this.kind) {
            case 1:
                // The departure is stored through the same setter whatever the JR mode.
                model.setPointOfDeparture(item);
                return;
            case 2:
                if (jrMode) {
                    model.setDestination(item);
                } else {
                    model.setLodging(item);
                }
                // After the prefectures are rebuilt, the area spinner is refreshed too, with
                // conditions.areaItems as they stand. A spinner whose adapter is still null is
                // skipped, though its items are still rebuilt.
                conditions.updatePrefectureItems();
                if (fragment.thirdAdapter != null) {
                    fragment.thirdAdapter.update(fragment.thirdSpinner, conditions.prefectureItems);
                }
                if (fragment.fourthAdapter != null) {
                    fragment.fourthAdapter.update(fragment.fourthSpinner, conditions.areaItems);
                }
                return;
            case 3:
                if (jrMode) {
                    model.setPrefecture(item);
                } else {
                    model.setPrefectureHotelsInns(item);
                }
                conditions.updateAreaItems();
                if (fragment.fourthAdapter != null) {
                    fragment.fourthAdapter.update(fragment.fourthSpinner, conditions.areaItems);
                }
                return;
            // Kind 0 and any unlisted kind store the area.
            default:
                if (jrMode) {
                    model.setArea(item);
                } else {
                    model.setAreaHotelsInns(item);
                }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

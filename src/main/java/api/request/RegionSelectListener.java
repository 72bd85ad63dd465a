/*
 * Handles selection in MainActivity's region spinner. It hides the selected item's view, clears
 * the first child's background and, unless the activity's ready flag skips this selection, sends a
 * header event for the chosen region. Region id "0" opens KansaiMaaSApplicationOpenActivity and
 * stops. Otherwise, when the id differs from the stored one, it saves the region's id, name and
 * description, updates the dropdown header, and passes Boolean.TRUE to selectedAreas.m.
 */
package api.request;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.repository.entity.Region;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.kansai.KansaiMaaSApplicationOpenActivity;

import app.ui.binding.HeaderBinding;
import app.web.bridge.PreferenceStore;
import app.web.bridge.PrefKey;

public final class RegionSelectListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;
    /**
     * Raw list of Region objects indexed by spinner position; each access casts its element.
     */
    public final ArrayList regions;

    public RegionSelectListener(MainActivity activity, ArrayList regions) {
        this.activity = activity;
        this.regions = regions;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        x6.i.f(parent, "parent");
        int goneVisibility = 8;
        if (view != null) {
            // Hides the selected item's view (8 is View.GONE).
            view.setVisibility(8);
        }

        View childAt = parent.getChildAt(0);
        // Only a LinearLayout first child loses its background; any other child, or no child, is
        // left alone.
        LinearLayout layout = childAt instanceof LinearLayout ? (LinearLayout) childAt : null;
        if (layout != null) {
            layout.setBackground(null);
        }

        MainActivity mainActivity = this.activity;
        // A set flag swallows this selection once
        if (mainActivity.ready) {
            // Cleared here so the next selection is handled normally.
            mainActivity.ready = false;
        } else {
            String regionId = ((Region) this.regions.get(position)).getId();
            // Ids "10", "20", "30" and "40" each send their own event and then go on to saving.
            // "0" returns early, so it is never stored. Any other id sends no event but is still
            // saved.
            if (x6.i.a(regionId, "10")) {
                SendEvent.headerRegionSetouchi.send(this.activity);
            } else if (x6.i.a(regionId, "20")) {
                SendEvent.headerRegionHokuriku.send(this.activity);
            } else if (x6.i.a(regionId, "30")) {
                SendEvent.headerRegionSanin.send(this.activity);
            } else if (x6.i.a(regionId, "40")) {
                SendEvent.headerRegionKyushu.send(this.activity);
            } else if (x6.i.a(regionId, "0")) {
                SendEvent.headerRegionKansai.send(this.activity);
                this.activity.startActivity(new Intent(this.activity, KansaiMaaSApplicationOpenActivity.class));
                return;
            }

            // Stored values change only when the id differs, so reselecting the saved region does
            // nothing more.
            if (!mainActivity.getPreferences().getRegionId().equals(((Region) this.regions.get(position)).getId())) {
                PreferenceStore preferences = mainActivity.getPreferences();
                String value = ((Region) this.regions.get(position)).getId();
                preferences.getClass();
                x6.i.f(value, "value");
                preferences.putString(PrefKey.REGION_ID_SELECTED, value);
                value = ((Region) this.regions.get(position)).getName();
                if (value == null) {
                    // A null name or description is saved as an empty string.
                    value = "";
                }
                preferences.putString(PrefKey.REGION_NAME_SELECTED, value);
                value = ((Region) this.regions.get(position)).getDescription();
                if (value == null) {
                    value = "";
                }
                preferences.putString(PrefKey.REGION_DESCRIPTION_SELECTED, value);
                HeaderBinding binding = mainActivity.dropdownBinding;
                if (binding == null) {
                    x6.i.l("dropdownBinding");
                    throw null;
                }
                // Region "20" gets 17 (Gravity.CENTER), and every other region gets 3
                // (Gravity.LEFT).
                byte gravity = 17;
                if (!x6.i.a(((Region) this.regions.get(position)).getId(), "20")) {
                    gravity = 3;
                }

                ((TextView) binding.bottomView).setGravity(gravity);
                binding = mainActivity.dropdownBinding;
                if (binding == null) {
                    x6.i.l("dropdownBinding");
                    throw null;
                }
                ((TextView) binding.bottomView).setText(((Region) this.regions.get(position)).getName());
                binding = mainActivity.dropdownBinding;
                if (binding == null) {
                    x6.i.l("dropdownBinding");
                    throw null;
                }
                TextView descriptionView = (TextView) binding.centerView;
                value = ((Region) this.regions.get(position)).getDescription();
                // 0 (VISIBLE) only when the description has text; a null or empty description
                // gives GONE.
                descriptionView.setVisibility(value != null && value.length() != 0 ? 0 : goneVisibility);
                binding = mainActivity.dropdownBinding;
                if (binding == null) {
                    x6.i.l("dropdownBinding");
                    throw null;
                }
                ((TextView) binding.centerView).setText("(" + ((Region) this.regions.get(position)).getDescription() + ')');
                // Reached only after the region has actually changed.
                mainActivity.popinfoViewModel.getValue().selectedAreas.m(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Losing the selection changes nothing.
        x6.i.f(parent, "parent");
    }
}

/*
 * Handles taps on a course detail screen and on a favourites list, choosing the behaviour by the
 * kind fixed at construction. Kinds 0 and 1 send an analytics event for the course and then open
 * the URL in payload with a VIEW intent. Any other kind works on one favourites row: it either
 * toggles the row's selection or sends an event and navigates to the course. Every event carries a
 * region label read from shared preferences.
 */
package app.course.ui;

import app.ui.binding.TableFrameBinding;

import app.web.bridge.PrefKey;

import app.favorites.FavoriteListFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import jp.co.norladex.elnolio.domain.repository.FavoriteModel;
import jp.co.norladex.elnolio.domain.repository.ModelCourseDetail;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class CourseActionClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select the course-link paths and every other value selects the favourites-row path.
     * The argument types must match the kind, or the casts in onClick throw ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;
    /**
     * A ModelCourseDetail for kinds 0 and 1, a CheckBox for any other kind.
     */
    public final Object detailOrCheckBox;
    /**
     * The URL String to open for kinds 0 and 1, or the FavoriteModel of the row for any other
     * kind.
     */
    public final Object payload;

    public CourseActionClickListener(Fragment fragment, Object detailOrCheckBox, Object payload, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.detailOrCheckBox = detailOrCheckBox;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ModelCourseDetailFragment fragment = (ModelCourseDetailFragment) this.fragment;
                ModelCourseDetail it = (ModelCourseDetail) detailOrCheckBox;
                String url = (String) payload;
                x6.i.f(it, "$modelCourseDetail");
                SendEvent courseDetailSpotlink = SendEvent.courseDetailSpotlink;
                Context context = fragment.h0();
                String title = it.getName();
                Context requiredContext = fragment.h0();
                Context applicationContext = requiredContext.getApplicationContext();
                PrefKey REGION_NAME_SELECTED = PrefKey.REGION_NAME_SELECTED;
                SharedPreferences sp = applicationContext.getSharedPreferences("elnolioData", 0);
                // A missing key yields the empty default, and the next line also maps null to
                // empty, so the label is never null. A stored region name passes through
                // unchanged; otherwise the event gets "".
                String regionName = sp.getString(REGION_NAME_SELECTED.name(), "");
                String label = (regionName == null || regionName.length() == 0) ? "" : regionName;
                courseDetailSpotlink.send(context, title, label);
                // The event is sent first, so it is logged before the intent is passed to p0.
                // Uri.parse does not check that the URL is well formed.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                fragment.p0(intent);
                break;
            }
            case 1: {
                ModelCourseDetailFragment fragment = (ModelCourseDetailFragment) this.fragment;
                ModelCourseDetail modelCourseDetail = (ModelCourseDetail) detailOrCheckBox;
                String url = (String) payload;
                x6.i.f(modelCourseDetail, "$modelCourseDetail");
                x6.i.f(url, "");
                // Same flow as kind 0, but it sends the ticket event instead of the spot-link
                // event.
                SendEvent courseDetailTicket = SendEvent.courseDetailTicket;
                Context context = fragment.h0();
                String title = modelCourseDetail.getName();
                Context requiredContext = fragment.h0();
                Context applicationContext = requiredContext.getApplicationContext();
                PrefKey REGION_NAME_SELECTED = PrefKey.REGION_NAME_SELECTED;
                SharedPreferences sp = applicationContext.getSharedPreferences("elnolioData", 0);
                String regionName = sp.getString(REGION_NAME_SELECTED.name(), "");
                String label = (regionName == null || regionName.length() == 0) ? "" : regionName;
                courseDetailTicket.send(context, title, label);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                fragment.p0(intent);
                break;
            }
            default: {
                FavoriteListFragment fragment = (FavoriteListFragment) this.fragment;
                CompoundButton checkBox = (CheckBox) detailOrCheckBox;
                FavoriteModel model = (FavoriteModel) payload;
                x6.i.f(model, "$model");
                // The view model's isRefreshing flag is what marks edit mode here. While it is
                // false, a tap sends the event and navigates instead.
                boolean editMode = fragment.getViewModel().isRefreshing;
                boolean enabled = false;
                if (editMode) {
                    // In edit mode a tap toggles the selection instead of opening the course.
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        // The checkbox and selectedIds are changed together, so the visible tick
                        // matches the stored selection.
                        fragment.getViewModel().selectedIds.remove(model.getId());
                    } else {
                        checkBox.setChecked(true);
                        fragment.getViewModel().selectedIds.add(model.getId());
                    }
                    TableFrameBinding binding = fragment.getBinding();
                    x6.i.c(binding);
                    // The action button is enabled only while at least one id is selected.
                    // Unchecking the only selected row gives size 0 and disables it; checking any
                    // row enables it.
                    int size = fragment.getViewModel().selectedIds.size();
                    if (size > 0) {
                        enabled = true;
                    }
                    binding.button.setEnabled(enabled);
                } else {
                    SendEvent favoriteCourse = SendEvent.favoriteCourse;
                    Context context = fragment.requireContext();
                    // The event is named by the model name, while the navigation below uses the
                    // model id.
                    String modelName = model.getModelName();
                    Context requiredContext = fragment.requireContext();
                    Context applicationContext = requiredContext.getApplicationContext();
                    PrefKey REGION_NAME_SELECTED = PrefKey.REGION_NAME_SELECTED;
                    SharedPreferences sp = applicationContext.getSharedPreferences("elnolioData", 0);
                    String regionName = sp.getString(REGION_NAME_SELECTED.name(), "");
                    String label = (regionName == null || regionName.length() == 0) ? "" : regionName;
                    favoriteCourse.send(context, modelName, label);
                    String modelId = model.getModelId();
                    x6.i.f(modelId, "");
                    NavController navController = NavHostFragment.findNavController(fragment);
                    // The destination receives the model id under the key "id". navigate is called
                    // with a fixed destination id and no navigation options.
                    Bundle arguments = new Bundle();
                    arguments.putString("id", modelId);
                    navController.navigate(2131361882, arguments, null);
                }
                break;
            }
        }
    }
}

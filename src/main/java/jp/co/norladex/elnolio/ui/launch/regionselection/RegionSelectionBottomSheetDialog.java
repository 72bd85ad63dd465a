/*
 * Presents a region picker as a bottom sheet that back presses and outside taps do not dismiss.
 * onViewCreated reads the RegionsList from the navigation args and wraps each Region as a
 * RegionItem, marked selected when its id is "10". It records that region's name and description
 * as the current selection. The items feed a RecommendAdapter whose callback is a DispatchLambda
 * over this dialog, and the confirm button gets a ClickHandler; both receive the dialog itself,
 * which holds the selection in its public fields.
 */
package jp.co.norladex.elnolio.ui.launch.regionselection;

import app.db.ProviderLambda;
import api.request.ClickHandler;

import app.picker.RecommendAdapter;
import app.ui.binding.PanelBinding;
import app.ui.callbacks.DispatchLambda;
import app.ui.dialog.BottomSheetShowListener;
import app.ui.dialog.RegionItem;
import app.ui.dialog.RegionSelectionBottomSheetDialogArgs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.navigation.NavArgsLazy;

import i3.a_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import x6.i;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.Region;
import jp.co.norladex.elnolio.domain.repository.entity.RegionsList;

public final class RegionSelectionBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Resolved from the fragment's arguments through the ProviderLambda supplier when getValue is
     * first called.
     */
    public final NavArgsLazy args;
    /**
     * Initialised to "10", the same id onViewCreated uses to preselect a region.
     */
    public String regionTypeCode;
    public final ArrayList regionItems;
    public PanelBinding binding;
    /**
     * Empty until a region with id "10" is found; a null name on that region also leaves it empty.
     */
    public String selectedRegionName;
    /**
     * Holds the matching region's description, not its id; stays null when no region has id "10".
     */
    public String selectedRegionId;

    public RegionSelectionBottomSheetDialog() {
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RegionSelectionBottomSheetDialogArgs.class), new ProviderLambda(this, 18));
        this.regionTypeCode = "10";
        this.regionItems = new ArrayList();
        this.selectedRegionName = "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.f(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_region_selection_panel, container, false);
        // Each lookup records its ID first so a missing view is reported by name;
        // btn_confirm_group, iv_drag_handle and tv_area are only checked for presence and are not
        // kept in the binding.
        int layoutResId = R.id.btn_confirm;
        Button btnConfirm = (Button) a_2.j(inflated, R.id.btn_confirm);
        if (btnConfirm != null) {
            layoutResId = R.id.btn_confirm_group;
            if (a_2.j(inflated, R.id.btn_confirm_group) != null) {
                layoutResId = R.id.iv_drag_handle;
                if (a_2.j(inflated, R.id.iv_drag_handle) != null) {
                    layoutResId = R.id.rv_region_lists;
                    RecyclerView rvRegions = (RecyclerView) a_2.j(inflated, R.id.rv_region_lists);
                    if (rvRegions != null) {
                        layoutResId = R.id.top_bar;
                        View topBar = a_2.j(inflated, R.id.top_bar);
                        if (topBar != null) {
                            layoutResId = R.id.tv_area;
                            if (a_2.j(inflated, R.id.tv_area) != null) {
                                layoutResId = R.id.vw_title_line;
                                View vwTitleLine = a_2.j(inflated, R.id.vw_title_line);
                                if (vwTitleLine != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) inflated;
                                    PanelBinding panelBinding = new PanelBinding((ViewGroup) rootLayout, (View) btnConfirm,
                                            (View) rvRegions, topBar, (Object) vwTitleLine, 9);
                                    this.binding = panelBinding;
                                    i.e(rootLayout, "getRoot(...)");
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflated.getResources().getResourceName(layoutResId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView;
        i.f(view, "view");

        // Cleared first so a recreated view does not add a second copy of the regions.
        this.regionItems.clear();

        // Set dialog properties: not cancelable on touch outside and not cancelable
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // A non-cancelable dialog also ignores the back button, so together with the next
            // setting neither back nor outside taps close the sheet.
            dialog.setCancelable(false);
        }
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }

        // Customize bottom sheet show behavior
        Dialog dialog3 = this.getDialog();
        if (dialog3 != null) {
            BottomSheetShowListener listener = new BottomSheetShowListener();
            dialog3.setOnShowListener(listener);
        }

        RegionSelectionBottomSheetDialogArgs args = (RegionSelectionBottomSheetDialogArgs) this.args.getValue();
        RegionsList regionsList = args.regionsList;

        // A missing list or missing response leaves regionItems empty, and the adapter receives an
        // empty list.
        if (regionsList != null) {
            ArrayList regionList = regionsList.getResponse();
            if (regionList != null) {
                // collectionSizeOrDefault returns the list's size here, because an ArrayList is a
                // Collection; 10 would only apply to a non-collection.
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(regionList, 10));
                int length4 = regionList.size();
                for (int i4 = 0; i4 < length4; i4++) {
                    Object regionItem = regionList.get(i4);
                    Region count = (Region) regionItem;
                    RegionItem regionItem2;
                    String regionId = count.getId();
                    // The match is on the exact id string, so "010" or " 10" does not match. If
                    // several regions have id "10", all are marked selected and the last one sets
                    // the selection fields.
                    if (regionId != null && regionId.equals("10")) {
                        String name = count.getName();
                        this.selectedRegionName = name != null ? name : "";
                        this.selectedRegionId = count.getDescription();

                        regionItem2 = new RegionItem(count, true);
                    } else {
                        regionItem2 = new RegionItem(count, false);
                    }
                    mapped.add(regionItem2);
                }
                this.regionItems.addAll(mapped);
            }
        }

        ArrayList items = this.regionItems;
        RecommendAdapter adapter = new RecommendAdapter(this.requireContext(), items, new DispatchLambda(this, 14));
        PanelBinding bind = this.binding;
        i.c(bind);
        recyclerView = (RecyclerView) bind.second;
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);

        PanelBinding bind2 = this.binding;
        i.c(bind2);
        Button btnConfirm = (Button) bind2.first;

        // The click handler receives this dialog, so it can read selectedRegionId and
        // selectedRegionName as left by the list.
        btnConfirm.setOnClickListener(new ClickHandler(this, 12));
    }

    @Override
    public final int getTheme() {
        return R.style.ThemeOverlay_App_BottomSheetDialog;
    }
}

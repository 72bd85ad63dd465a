/*
 * Reacts to changes on the area info screen, in two modes chosen by kind. Kind 0 ignores the
 * delivered value and reads the selected prefecture from AreaSelectViewModel. For any code except
 * "0" it shows labelTwo, and while the showAll flag is set it starts a request for that
 * prefecture. Kind 1 receives ResultState values carrying a ResponseAreaInfo: it shows progress on
 * the initial state, lays out special projects, AI planners and stamp rallies on success, and
 * reports the error on failure. Kind 1 clears showAll after every value, including null.
 */
package app.home.areainfo;

import api.request.ApiCallCoroutine;

import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.ResultState;
import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.SuccessState;

import app.campaign.AreaSelectViewModel;
import app.campaign.HomeViewModel;
import app.campaign.PrefectureItem;

import app.ui.binding.CheckableRowBinding;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.T_2;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Collection;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.AiTourism;
import jp.co.norladex.elnolio.domain.repository.entity.AreaInfo;
import jp.co.norladex.elnolio.domain.repository.entity.ResponseAreaInfo;
import jp.co.norladex.elnolio.ui.home.areainfo.AreaInfoFragment;

public final class AreaInfoObserver implements Observer {
    // Selects which of the observers merged into this class runs.
    public final int kind;
    public final AreaInfoFragment fragment;

    public AreaInfoObserver(AreaInfoFragment areaInfoFragment, int kind) {
        this.kind = kind;
        this.fragment = areaInfoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Locals are declared up front and filled per branch; mainActivity starts null so that
        // hideProgress is skipped on success when the host is not a MainActivity.
        AreaInfo areaInfo;
        ArrayList stampRallies;
        ArrayList aiPlanners;
        Collection specialProjects;
        AreaInfo areaInfo2;
        AiTourism aiTourism;
        String code;
        MainActivity mainActivity = null;
        switch (this.kind) {
            case 0:
                AreaInfoFragment fragment = this.fragment;
                // The prefecture comes from the view model, not from obj, so this branch behaves
                // the same whatever value triggered it; with no selection, code stays null and
                // nothing changes.
                PrefectureItem prefectureItem = (PrefectureItem) ((AreaSelectViewModel) fragment.fanshipViewModel.getValue()).selectedPrefectureState.d();
                if (prefectureItem != null) {
                    code = prefectureItem.code;
                } else {
                    code = null;
                }
                if (code != null) {
                    PrefectureItem travel = PrefectureItem.travel;
                    // Code "0" is handled apart from real prefectures: labelTwo becomes invisible
                    // but keeps its space, and no request is made.
                    if (!code.equals("0")) {
                        CheckableRowBinding checkableRowBinding = fragment.binding;
                        x6.i.c(checkableRowBinding);
                        checkableRowBinding.labelTwo.setVisibility(0);
                        // A request is made only while showAll is true; kind 1 sets it back to
                        // false after each result value, so further prefecture changes do not
                        // refetch until it is set again.
                        if (((AreaSelectViewModel) fragment.fanshipViewModel.getValue()).showAll) {
                            AreaInfoEventViewModel areaViewModel = (AreaInfoEventViewModel) fragment.areaViewModel.getValue();
                            // Launches an ApiCallCoroutine that carries the event view model and
                            // the selected prefecture code.
                            G6.y_2.o(T_2.i(areaViewModel), null, 0, new ApiCallCoroutine(areaViewModel, code, null, 5), 3);
                        }
                    } else {
                        CheckableRowBinding checkableRowBinding = fragment.binding;
                        x6.i.c(checkableRowBinding);
                        checkableRowBinding.labelTwo.setVisibility(4);
                    }
                }
                return;
            default:
                AreaInfoFragment fragment2 = this.fragment;
                ResultState state = (ResultState) obj;
                // A null state skips all of the UI work, but showAll is still reset at the end of
                // this branch.
                if (state != null) {
                    // The initial state only shows the progress indicator; the success and failure
                    // branches hide it again.
                    if (state instanceof InitialState) {
                        ((MainActivity) fragment2.f0()).showProgress();
                    } else if (state instanceof SuccessState) {
                        // Every part of the response is read through null checks. A null response
                        // or a null body therefore hides all three sections below and hands a null
                        // aiTourism to HomeViewModel.prefectures.
                        ResponseAreaInfo responseAreaInfo = (ResponseAreaInfo) ((SuccessState) state).value;
                        if (responseAreaInfo != null && (areaInfo = responseAreaInfo.getResponse()) != null) {
                            aiTourism = areaInfo.getAiTourism();
                        } else {
                            aiTourism = null;
                        }
                        ((HomeViewModel) fragment2.mainViewModel.getValue()).prefectures.m(aiTourism);
                        if (responseAreaInfo != null) {
                            areaInfo2 = responseAreaInfo.getResponse();
                        } else {
                            areaInfo2 = null;
                        }
                        if (areaInfo2 != null) {
                            specialProjects = areaInfo2.getSpecialProjects();
                        } else {
                            specialProjects = null;
                        }
                        // A non-empty special project list shows checkBoxTwo and replaces the
                        // content of the fragment_special_projects container with a new
                        // SpecialProjectListFragment; an empty or null list removes checkBoxTwo
                        // from the layout.
                        if (specialProjects != null && !specialProjects.isEmpty()) {
                            CheckableRowBinding checkableRowBinding3 = fragment2.binding;
                            x6.i.c(checkableRowBinding3);
                            checkableRowBinding3.checkBoxTwo.setVisibility(0);
                            FragmentManager childFragmentManager = fragment2.s();
                            FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            SpecialProjectSource specialProjectSource = SpecialProjectSource.AREA_TAB;
                            SpecialProjectListFragment specialProjectListFragment = new SpecialProjectListFragment();
                            Bundle bundle = new Bundle();
                            // Copied into a new ArrayList because putParcelableArrayList takes an
                            // ArrayList, while specialProjects is typed only as a Collection.
                            bundle.putParcelableArrayList("SPECIAL_PROJECT_LIST", new ArrayList(specialProjects));
                            bundle.putSerializable("SPECIAL_PROJECT_SOURCE", specialProjectSource);
                            specialProjectListFragment.setArguments(bundle);
                            transaction.replace(R.id.fragment_special_projects, specialProjectListFragment, null);
                            // commit schedules the replacement to run later instead of performing
                            // it immediately.
                            transaction.commit();
                        } else {
                            CheckableRowBinding checkableRowBinding2 = fragment2.binding;
                            x6.i.c(checkableRowBinding2);
                            checkableRowBinding2.checkBoxTwo.setVisibility(8);
                        }
                        if (areaInfo2 != null) {
                            aiPlanners = areaInfo2.getAiPlanners();
                        } else {
                            aiPlanners = null;
                        }
                        // A non-empty AI planner list shows checkBoxOne and hands the list to a
                        // kind 0 AreaInfoListObserver through allAreasState.f; that observer then
                        // builds the adapter. An empty or null list removes checkBoxOne.
                        if (aiPlanners != null && !aiPlanners.isEmpty()) {
                            CheckableRowBinding checkableRowBinding5 = fragment2.binding;
                            x6.i.c(checkableRowBinding5);
                            checkableRowBinding5.checkBoxOne.setVisibility(0);
                            ((AreaSelectViewModel) fragment2.fanshipViewModel.getValue()).allAreasState.f(fragment2.A(), new AreaInfoListObserver(fragment2, aiPlanners, 0));
                        } else {
                            CheckableRowBinding checkableRowBinding4 = fragment2.binding;
                            x6.i.c(checkableRowBinding4);
                            checkableRowBinding4.checkBoxOne.setVisibility(8);
                        }
                        if (areaInfo2 != null) {
                            stampRallies = areaInfo2.getStampRallies();
                        } else {
                            stampRallies = null;
                        }
                        // Stamp rallies follow the same pattern, with the imageOne section and a
                        // kind 1 observer.
                        if (stampRallies != null && !stampRallies.isEmpty()) {
                            CheckableRowBinding checkableRowBinding7 = fragment2.binding;
                            x6.i.c(checkableRowBinding7);
                            checkableRowBinding7.imageOne.setVisibility(0);
                            ((AreaSelectViewModel) fragment2.fanshipViewModel.getValue()).allAreasState.f(fragment2.A(), new AreaInfoListObserver(fragment2, stampRallies, 1));
                        } else {
                            CheckableRowBinding checkableRowBinding6 = fragment2.binding;
                            x6.i.c(checkableRowBinding6);
                            checkableRowBinding6.imageOne.setVisibility(8);
                        }
                        // Checked cast: when the FragmentActivity returned here is null or not a
                        // MainActivity, hideProgress is skipped and no cast error occurs.
                        FragmentActivity activity = fragment2.r();
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        }
                        if (mainActivity != null) {
                            mainActivity.hideProgress();
                        }
                    } else if (state instanceof FailureState) {
                        ((MainActivity) fragment2.f0()).hideProgress();
                        // On failure the progress indicator is hidden first, then the error is
                        // handled.
                        Context requireContext = fragment2.h0();
                        Throwable throwable = ((FailureState) state).throwable;
                        // Only a throwable whose message is exactly "E_002" shows the
                        // display-error toast, and it pops the navigation back stack only when the
                        // parent fragment manager has back stack entries.
                        if ("E_002".equals(throwable.getMessage())) {
                            Toast.makeText(requireContext, R.string.tc_display_error, 0).show();
                            if (fragment2.getParentFragmentManager().getBackStackEntryCount() > 0) {
                                NavHostFragment.findNavController(fragment2).popBackStack();
                            }
                        }
                        // handleApiError runs for every failure, including the E_002 case after
                        // the toast and pop.
                        ElnolioUiUtils.handleApiError(fragment2, throwable, 1);
                    }
                }
                ((AreaSelectViewModel) fragment2.fanshipViewModel.getValue()).showAll = false;
                return;
        }
    }
}

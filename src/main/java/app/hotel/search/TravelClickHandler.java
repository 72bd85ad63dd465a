package app.hotel.search;

import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.SuccessState;
import app.web.bridge.ResultState;
import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;

import app.campaign.TravelArea;
import app.campaign.PrefectureItem;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.repository.entity.FromRegion;
import jp.co.norladex.elnolio.domain.repository.entity.ResponseTabiwaTravelHome;
import jp.co.norladex.elnolio.domain.repository.entity.TravelHome;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.co.norladex.elnolio.ui.home.areainfo.AreaInfoFragment;
import jp.co.norladex.elnolio.ui.home.tabiwahome.TabTabiwaTravelFragment;

import app.ui.binding.HomeBinding;
import databinding.TabTabiwaTravelBinding;

import retrofit2.Response;

/**
 * kind 0 handles region item clicks, kind 1 handles area tab selection, and any other kind handles
 * prefecture tab selection. The fragment must be of the matching type, or the cast throws.
 */
public final class TravelClickHandler extends x6.j_2 implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final Fragment fragment;

    public TravelClickHandler(int kind, Fragment fragment) {
        super(3);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                FromRegion fromRegion = (FromRegion) obj;
                TabTabiwaTravelFragment tabTabiwaTravelFragment = (TabTabiwaTravelFragment) this.fragment;
                String link = fromRegion.getLink();
                // openLink is called even when the link is null, and then opens nothing. The analytics
                // event is sent only for a non-null link.
                ElnolioUiUtils.openLink(tabTabiwaTravelFragment, fromRegion.getDisplayFormat(), link, false);
                if (link != null) {
                    SendEvent sendEvent = SendEvent.homeTabiwaTravelTabRecommendPlan;
                    Context h0 = tabTabiwaTravelFragment.h0();
                    // getSelectedTab must be a valid index into the regions, or get throws.
                    String str = ((TravelArea) TabTabiwaTravelFragment.getRegions(tabTabiwaTravelFragment).get(tabTabiwaTravelFragment.getSelectedTab())).name;
                    Context applicationContext = tabTabiwaTravelFragment.h0().getApplicationContext();
                    PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                    // If the stored region name is missing or empty, the fixed label below is sent
                    // instead.
                    String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                    sendEvent.send(h0, link, str,
                            string == null || string.length() == 0 ? "せとうち" : string,
                            tabTabiwaTravelFragment.getHomeSettings().bannerVariant.value);
                }
                return j6.l_2.a;
            }
            case 1: {
                // obj2 is the tapped position. It is stored first, then used to scroll to the
                // matching plan.
                int intValue = ((Number) obj2).intValue();
                TabTabiwaTravelFragment tabTabiwaTravelFragment2 = (TabTabiwaTravelFragment) this.fragment;
                PreferenceStore tabiwaSettings = tabTabiwaTravelFragment2.getTabiwaSettings();
                tabiwaSettings.putInt(PrefKey.ID_TAB_RECOMMEND, intValue);
                TabTabiwaTravelBinding listScreenBinding = tabTabiwaTravelFragment2.binding;
                if (listScreenBinding != null) {
                    tabTabiwaTravelFragment2.scrollToPlan((RecyclerView) listScreenBinding.itemList, intValue);
                }
                // The plans are rebuilt from the current state. A null state skips straight to the
                // event.
                ResultState resultState = (ResultState) tabTabiwaTravelFragment2.getTravelViewModel().uiState.d();
                if (resultState != null) {
                    TravelHome response = null;
                    MainActivity mainActivity = null;
                    if (resultState instanceof InitialState) {
                        FragmentActivity r2 = tabTabiwaTravelFragment2.r();
                        if (r2 instanceof MainActivity) {
                            mainActivity = (MainActivity) r2;
                        }
                        if (mainActivity != null) {
                            mainActivity.showProgress();
                        }
                    } else if (resultState instanceof SuccessState) {
                        FragmentActivity r3 = tabTabiwaTravelFragment2.r();
                        MainActivity successActivity;
                        if (r3 instanceof MainActivity) {
                            successActivity = (MainActivity) r3;
                        } else {
                            successActivity = null;
                        }
                        if (successActivity != null) {
                            successActivity.hideProgress();
                        }
                        TravelHomeUiState travelHomeUiState = (TravelHomeUiState) ((SuccessState) resultState).data;
                        if (travelHomeUiState != null) {
                            Response homeResponse = travelHomeUiState.homeResponse;
                            if (homeResponse != null) {
                                ResponseTabiwaTravelHome responseTabiwaTravelHome = (ResponseTabiwaTravelHome) homeResponse.body();
                                if (responseTabiwaTravelHome != null) {
                                    response = responseTabiwaTravelHome.getResponse();
                                }
                            }
                        }
                        tabTabiwaTravelFragment2.updatePlans(response);
                    } else {
                        // Any ResultState other than the three known ones throws.
                        if (!(resultState instanceof FailureState)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        FragmentActivity r4 = tabTabiwaTravelFragment2.r();
                        if (r4 instanceof MainActivity) {
                            mainActivity = (MainActivity) r4;
                        }
                        if (mainActivity != null) {
                            mainActivity.hideProgress();
                        }
                    }
                }
                SendEvent.homeTabiwaTravelTabDeparture.send(tabTabiwaTravelFragment2.h0(),
                        ((TravelArea) TabTabiwaTravelFragment.getRegions(tabTabiwaTravelFragment2).get(tabTabiwaTravelFragment2.getSelectedTab())).name,
                        tabTabiwaTravelFragment2.getTabiwaSettings().getRegionName());
                return j6.l_2.a;
            }
            default: {
                PrefectureItem prefectureItem = (PrefectureItem) obj;
                int intValue = ((Number) obj2).intValue();
                String prefectureName = prefectureItem.name;
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                LinearLayoutManager linearLayoutManager = null;
                homeFragment.showAiTourismCard(false, null);
                homeFragment.getPrefectureViewModel().selectedArea.m(prefectureItem);
                // Any non-zero position counts as a specific area, so showAll is set only for
                // position 0.
                homeFragment.getPrefectureViewModel().showAll = intValue != 0;
                AreaInfoFragment areaInfoFragment = new AreaInfoFragment();
                FragmentManager s = homeFragment.s();
                androidx.fragment.app.FragmentTransaction transaction = s.beginTransaction();
                transaction.replace(2131363572, areaInfoFragment, null);
                transaction.commit();
                HomeBinding homeBinding = homeFragment.binding;
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) homeBinding.areaTabList).getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                if (linearLayoutManager != null) {
                    // Center the selected tab in the list.
                    View view2 = homeFragment.getView();
                    // Offset that centres the tab, taking the first visible child as the tab
                    // width. Example: a 1080 px root and a 200 px child give 540 - 100 = 440 px.
                    int halfWidth = (view2 != null ? view2.getWidth() : 0) / 2;
                    HomeBinding currentBinding = homeFragment.binding;
                    View firstChild = ((RecyclerView) currentBinding.areaTabList).getChildAt(0);
                    linearLayoutManager.scrollToPositionWithOffset(intValue, halfWidth - (firstChild != null ? firstChild.getWidth() : 0) / 2);
                }
                homeFragment.getHomeViewModel().areaContents.setValue("");
                PreferenceStore preferenceStore = (PreferenceStore) homeFragment.preferencesLazy.getValue();
                preferenceStore.putString(PrefKey.PREFECTURE_NAME, prefectureName);
                SendEvent.homePrefectureTab.send(homeFragment.h0(), prefectureName);
                // Position 0 also hides the card.
                if (intValue == 0) {
                    HomeBinding cardBinding = homeFragment.binding;
                    ElnolioUiUtils.setVisibleOrGone((CardView) cardBinding.card, false);
                }
                return j6.l_2.a;
            }
        }
    }
}

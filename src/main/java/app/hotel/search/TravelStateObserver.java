/*
 * Observes changes for TabTabiwaTravelFragment and acts by kind: kind 0 starts the home load, and
 * any other kind applies a ResultState to the screen. On SuccessState it extracts the travel home
 * and area info, queues the header image task and refreshes the plans. It also shows or hides the
 * middle-banner panel and the special-project footer, replacing their child fragments. On
 * FailureState it hides progress, reports the error and may navigate back. The homeSettings loaded
 * flag ties the two kinds together: the state kind sets it after handling a state, and the load
 * kind checks it first.
 */
package app.hotel.search;

import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.ResultState;
import app.web.bridge.SuccessState;
import app.web.bridge.ElnolioUiUtils;

import app.startup.BannerSize;
import app.campaign.CampaignBannerFragment;
import app.home.areainfo.SpecialProjectListFragment;
import app.home.areainfo.SpecialProjectSource;
import app.tasks.DispatchTask;
import databinding.TabTabiwaTravelBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.w_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.F_2;
import androidx.lifecycle.T_2;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.repository.entity.AreaInfo;
import jp.co.norladex.elnolio.domain.repository.entity.Campaign;
import jp.co.norladex.elnolio.domain.repository.entity.ResponseAreaInfo;
import jp.co.norladex.elnolio.domain.repository.entity.ResponseTabiwaTravelHome;
import jp.co.norladex.elnolio.domain.repository.entity.TravelHome;
import jp.co.norladex.elnolio.ui.home.tabiwahome.TabTabiwaTravelFragment;

import kotlin.text.StringsKt;

import retrofit2.Response;

public final class TravelStateObserver implements F_2 {
    public final int kind;
    public final TabTabiwaTravelFragment fragment;

    public TravelStateObserver(TabTabiwaTravelFragment tabTabiwaTravelFragment, int kind) {
        this.kind = kind;
        this.fragment = tabTabiwaTravelFragment;
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0 ignores its argument. The state kind sets loaded after any state,
                // including InitialState and FailureState, so this check stops further loads once
                // one state has been applied, for as long as loaded stays true.
                TabTabiwaTravelFragment tabTabiwaTravelFragment = this.fragment;
                // Load the home data only once.
                if (!tabTabiwaTravelFragment.getHomeSettings().loaded) {
                    TravelHomeViewModel travelViewModel = tabTabiwaTravelFragment.getTravelViewModel();
                    G6.y_2.o(T_2.i(travelViewModel), null, 0, new LoadHomeCoroutine(travelViewModel, null, 1), 3);
                }
                return;
            }
            default: {
                // The argument must be a ResultState. A null value matches none of the checks
                // below and only sets loaded.
                ResultState resultState = (ResultState) obj;
                TabTabiwaTravelFragment tabTabiwaTravelFragment = this.fragment;
                Button button = null;
                MainActivity mainActivity = null;
                // Progress is shown only for InitialState and hidden for SuccessState and
                // FailureState, and only when the host is a MainActivity.
                if (resultState instanceof InitialState) {
                    FragmentActivity r = tabTabiwaTravelFragment.r();
                    if (r instanceof MainActivity) {
                        mainActivity = (MainActivity) r;
                    }
                    if (mainActivity != null) {
                        mainActivity.showProgress();
                    }
                } else if (resultState instanceof SuccessState) {
                    FragmentActivity r2 = tabTabiwaTravelFragment.r();
                    MainActivity successActivity;
                    if (r2 instanceof MainActivity) {
                        successActivity = (MainActivity) r2;
                    } else {
                        successActivity = null;
                    }
                    if (successActivity != null) {
                        successActivity.hideProgress();
                    }
                    TravelHomeUiState travelHomeUiState = (TravelHomeUiState) ((SuccessState) resultState).data;
                    Response homeResponse;
                    ResponseTabiwaTravelHome responseTabiwaTravelHome;
                    TravelHome response;
                    // response is non-null only when the state data, its homeResponse and that
                    // response's body all exist. The area info below follows the same chain over
                    // areaResponse.
                    if (travelHomeUiState != null && (homeResponse = travelHomeUiState.homeResponse) != null && (responseTabiwaTravelHome = (ResponseTabiwaTravelHome) homeResponse.body()) != null) {
                        response = responseTabiwaTravelHome.getResponse();
                    } else {
                        response = null;
                    }
                    Response areaResponse;
                    ResponseAreaInfo responseAreaInfo;
                    AreaInfo areaInfo;
                    if (travelHomeUiState != null && (areaResponse = travelHomeUiState.areaResponse) != null && (responseAreaInfo = (ResponseAreaInfo) areaResponse.body()) != null) {
                        areaInfo = responseAreaInfo.getResponse();
                    } else {
                        areaInfo = null;
                    }
                    ArrayList topBanners;
                    int topBannerCount;
                    // A null top banner list counts as 0 entries. Three banners give a count of 3
                    // and let a campaign be read through k6.j_2.r0, while an empty or null list
                    // leaves campaign null.
                    if (response != null && (topBanners = response.getTopBanners()) != null) {
                        topBannerCount = topBanners.size();
                    } else {
                        topBannerCount = 0;
                    }
                    ArrayList topBannerList;
                    Campaign campaign;
                    if (topBannerCount > 0 && response != null && (topBannerList = response.getTopBanners()) != null) {
                        campaign = (Campaign) k6.j_2.r0(topBannerList);
                    } else {
                        campaign = null;
                    }
                    String headerImage = tabTabiwaTravelFragment.getHomeSettings().headerImage;
                    TabTabiwaTravelBinding listScreenBinding = tabTabiwaTravelFragment.binding;
                    if (listScreenBinding != null) {
                        ImageView icon = listScreenBinding.icon;
                        // The header image and campaign reach DispatchTask through post, so they
                        // are applied from the icon's message queue after this callback returns.
                        // Nothing is queued when the binding is null.
                        icon.post(new DispatchTask(headerImage, campaign, tabTabiwaTravelFragment, icon));
                    }
                    // updatePlans is called even when response is null.
                    tabTabiwaTravelFragment.updatePlans(response);
                    ArrayList middleBanners;
                    int middleBannerCount;
                    if (response != null && (middleBanners = response.getMiddleBanners()) != null) {
                        middleBannerCount = middleBanners.size();
                    } else {
                        middleBannerCount = 0;
                    }
                    ArrayList middleBannerList;
                    // With middle banners, the panel is made visible (0) and a
                    // CampaignBannerFragment receives the title, fixed flags, the banner variant
                    // and the banner list as returned. Without banners, the panel is hidden (8).
                    if (middleBannerCount > 0 && response != null && (middleBannerList = response.getMiddleBanners()) != null) {
                        TabTabiwaTravelBinding panelBinding = tabTabiwaTravelFragment.binding;
                        View panel = panelBinding != null ? panelBinding.panel : null;
                        if (panel != null) {
                            panel.setVisibility(0);
                        }
                        String title = tabTabiwaTravelFragment.y(2132017889);
                        FragmentManager s = tabTabiwaTravelFragment.s();
                        FragmentTransaction transaction = s.beginTransaction();
                        BannerSize bannerVariant = tabTabiwaTravelFragment.getHomeSettings().bannerVariant;
                        androidx.fragment.app.Fragment campaignBannerFragment = new CampaignBannerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", title);
                        bundle.putBoolean("CAMPAIGN_HEIGHT", false);
                        bundle.putBoolean("TABIWA_TRAVEL", true);
                        bundle.putBoolean("SHOW_TITLE", false);
                        // The variant travels as the enum constant's name, not as its value.
                        bundle.putString("BANNER_VARIANT", bannerVariant.name());
                        bundle.putParcelableArrayList("CAMPAIGN", middleBannerList);
                        campaignBannerFragment.setArguments(bundle);
                        // replace removes any fragment already in that container, so a later
                        // success swaps the banner fragment instead of stacking another.
                        transaction.replace(2131362058, campaignBannerFragment, null);
                        transaction.commit();
                    } else {
                        TabTabiwaTravelBinding panelBinding = tabTabiwaTravelFragment.binding;
                        View panel = panelBinding != null ? panelBinding.panel : null;
                        if (panel != null) {
                            panel.setVisibility(8);
                        }
                    }
                    ArrayList specialProjects;
                    int specialProjectCount;
                    if (areaInfo != null && (specialProjects = areaInfo.getSpecialProjects()) != null) {
                        specialProjectCount = specialProjects.size();
                    } else {
                        specialProjectCount = 0;
                    }
                    // The footer follows the same rule as the panel, driven by the area info's
                    // special projects. When there are none it is also emptied with
                    // removeAllViews, which the panel branch does not do.
                    if (specialProjectCount > 0) {
                        TabTabiwaTravelBinding footerBinding = tabTabiwaTravelFragment.binding;
                        View footer = footerBinding != null ? footerBinding.footer : null;
                        if (footer != null) {
                            footer.setVisibility(0);
                        }
                        if (areaInfo != null) {
                            ArrayList specialProjectList = areaInfo.getSpecialProjects();
                            if (specialProjectList != null) {
                                FragmentManager s2 = tabTabiwaTravelFragment.s();
                                FragmentTransaction transaction2 = s2.beginTransaction();
                                SpecialProjectSource specialProjectSource = SpecialProjectSource.TABIWA_TRAVEL_TAB;
                                androidx.fragment.app.Fragment specialProjectListFragment = new SpecialProjectListFragment();
                                Bundle bundle2 = new Bundle();
                                // Unlike the banner list above, the project list is copied into a
                                // new ArrayList before going into the arguments.
                                bundle2.putParcelableArrayList("SPECIAL_PROJECT_LIST", new ArrayList<>(specialProjectList));
                                bundle2.putSerializable("SPECIAL_PROJECT_SOURCE", specialProjectSource);
                                specialProjectListFragment.setArguments(bundle2);
                                transaction2.replace(2131362646, specialProjectListFragment, null);
                                transaction2.commit();
                            }
                        }
                    } else {
                        TabTabiwaTravelBinding footerBinding = tabTabiwaTravelFragment.binding;
                        View footer = footerBinding != null ? footerBinding.footer : null;
                        if (footer != null) {
                            footer.setVisibility(8);
                        }
                        TabTabiwaTravelBinding currentBinding = tabTabiwaTravelFragment.binding;
                        if (currentBinding != null) {
                            currentBinding.footer.removeAllViews();
                        }
                    }
                    // The action button is only ever made visible here, when the response has a
                    // non-blank ntaLink. A later response without one does not hide it again.
                    if (response != null) {
                        String ntaLink = response.getNtaLink();
                        if (ntaLink != null && !StringsKt.isBlank(ntaLink)) {
                            TabTabiwaTravelBinding buttonBinding = tabTabiwaTravelFragment.binding;
                            if (buttonBinding != null) {
                                button = buttonBinding.actionButton;
                            }
                            if (button != null) {
                                button.setVisibility(0);
                            }
                        }
                    }
                } else if (resultState instanceof FailureState) {
                    FragmentActivity r4 = tabTabiwaTravelFragment.r();
                    if (r4 instanceof MainActivity) {
                        mainActivity = (MainActivity) r4;
                    }
                    if (mainActivity != null) {
                        mainActivity.hideProgress();
                    }
                    Context h0 = tabTabiwaTravelFragment.h0();
                    Throwable th = ((FailureState) resultState).throwable;
                    boolean serviceError = false;
                    // Only a throwable whose message is exactly E_002 shows the short toast and
                    // allows the back navigation. A null message simply fails the comparison.
                    if ("E_002".equals(th.getMessage())) {
                        Toast.makeText(h0, 2132017639, 0).show();
                        serviceError = true;
                    }
                    // Popping the navigation back stack also needs the parent fragment manager to
                    // hold at least one back stack entry.
                    if (serviceError && tabTabiwaTravelFragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                        NavHostFragment.findNavController(tabTabiwaTravelFragment).popBackStack();
                    }
                    // handleApiError runs for every failure, including the E_002 case that already
                    // showed a toast.
                    ElnolioUiUtils.handleApiError(tabTabiwaTravelFragment, th, 1);
                }
                // Set after any state, including one that matches none of the branches. Such a
                // state falls through here without an exception, unlike in TravelClickHandler.
                tabTabiwaTravelFragment.getHomeSettings().loaded = true;
                return;
            }
        }
    }
}

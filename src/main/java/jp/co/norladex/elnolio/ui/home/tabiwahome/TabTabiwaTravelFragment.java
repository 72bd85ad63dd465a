/*
 * Shows a travel home tab built from a row of area tabs (itemList, TravelAreaAdapter), a list of
 * plans for the chosen area (secondList, RegionAdapter), a fallback banner panel, and a
 * HotelSearchFragment placed in the container view. onCreateView fills binding. onViewCreated
 * wires the clicks, adapters and LiveData observers. onDestroyView drops the observers and clears
 * binding, which is why every later view access checks binding for null. scrollToPlan applies a
 * TravelHome: it reads the selected area index from the preference store, picks that area's plan
 * list, and switches between the plan list and the panel, recording the choice in listVisibility
 * so a recreated view starts in the same state. onClick reads the home response out of the travel
 * view model's current SuccessState to open links and send events.
 */
package jp.co.norladex.elnolio.ui.home.tabiwahome;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.DispatchLambda;

import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.SuccessState;

import databinding.TabTabiwaTravelBinding;

import app.startup.BannerSize;

import app.campaign.AreaSelectViewModel;
import app.campaign.HomeViewModel;
import app.campaign.ObserverDelegate;
import app.campaign.TravelArea;

import app.home.areainfo.ScrollToTopRunnable;

import app.hotel.search.HotelSearchFragment;
import app.hotel.search.LoadHomeCoroutine;
import app.hotel.search.RegionAdapter;
import app.hotel.search.TravelAreaAdapter;
import app.hotel.search.TravelHomeUiState;
import app.hotel.search.TravelHomeViewModel;
import app.hotel.search.TravelLazyFactory;

import java.util.ArrayList;

import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.Campaign;
import jp.co.norladex.elnolio.domain.repository.entity.JrPlans;
import jp.co.norladex.elnolio.domain.repository.entity.ResponseTabiwaTravelHome;
import jp.co.norladex.elnolio.domain.repository.entity.TravelHome;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;

import retrofit2.Response;

public final class TabTabiwaTravelFragment extends androidx.fragment.app.w_2 implements View.OnClickListener {
    public TabTabiwaTravelBinding binding;
    /**
     * Visibility value applied to secondList in onViewCreated and scrollToPlan. scrollToPlan
     * overwrites it with 8 (empty plan list) or 0 (plans shown), and a value of 0 also makes
     * onViewCreated hide the panel.
     */
    public int listVisibility = 4; //INVISIBLE

    /**
     * The TravelLazyFactory index picks what each lazy holds, as the casts elsewhere show: 1 is
     * the PreferenceStore read by getTabiwaSettings, 5 the TravelHomeViewModel, 2 the
     * AreaSelectViewModel, 4 the area tab adapter, 3 the plan adapter and 0 the HomeViewModel.
     */
    public final kotlin.Lazy tabiwaSettingsLazy = X6.a_2.H(new TravelLazyFactory(this, 1));

    public final kotlin.Lazy travelViewModelLazy = X6.a_2.H(new TravelLazyFactory(this, 5));

    public final kotlin.Lazy homeSettingsLazy = X6.a_2.H(new TravelLazyFactory(this, 2));

    public final kotlin.Lazy regionAdapterLazy = X6.a_2.H(new TravelLazyFactory(this, 4));

    /**
     * Held by the fragment rather than by the view, so the same adapter instance is set on each
     * new view and keeps the regions scrollToPlan last gave it.
     */
    public final kotlin.Lazy planAdapterLazy = X6.a_2.H(new TravelLazyFactory(this, 3));

    public final kotlin.Lazy mainViewModelLazy = X6.a_2.H(new TravelLazyFactory(this, 0));

    public TabTabiwaTravelFragment() {
        super(R.layout.tab_tabiwa_travel_page);
    }

    /**
     * The order fixes the meaning of the stored tab index: position 0 is kansai, then 1 shutoken,
     * 2 hokuriku, 3 chushikoku, 4 kyushu and 5 chubu, matching the cases in scrollToPlan.
     */
    public static final ArrayList getRegions(TabTabiwaTravelFragment fragment) {
        return k6.k_2.e0(new TravelArea[]{TravelArea.kansai, TravelArea.shutoken, TravelArea.hokuriku, TravelArea.chushikoku, TravelArea.kyushu, TravelArea.chubu});
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 does anything: a new LoadHomeCoroutine for the travel view model is
        // built and passed along with that model's viewModelScope. Any other code is ignored.
        if (requestCode == 1) {
            TravelHomeViewModel travelViewModel = getTravelViewModel();
            G6.y_2.o(ViewModelKt.getViewModelScope(travelViewModel), null, 0, new LoadHomeCoroutine(travelViewModel, null, 1), 3);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.tab_tabiwa_travel_page, container, false);
        // i always holds the id of the lookup in progress. If any of the thirteen required lookups
        // returns null, the chain falls through to the exception below with i naming that view.
        // container, list_container, map_container, panel_title and smart_station_area are only
        // checked for presence; the others go into the binding, with scroll_container as its
        // footer.
        int i = R.id.action_bar;
        LinearLayout toolbar = (LinearLayout) i3.a_2.j(inflate, i);
        if (toolbar != null) {
            i = R.id.container;
            if ((LinearLayout) i3.a_2.j(inflate, i) != null) {
                i = R.id.icon;
                ImageView icon = (ImageView) i3.a_2.j(inflate, i);
                if (icon != null) {
                    i = R.id.list_container;
                    if ((FrameLayout) i3.a_2.j(inflate, i) != null) {
                        i = R.id.map_container;
                        if ((FrameLayout) i3.a_2.j(inflate, i) != null) {
                            i = R.id.panel;
                            ConstraintLayout panel = (ConstraintLayout) i3.a_2.j(inflate, i);
                            if (panel != null) {
                                i = R.id.panel_title;
                                if ((TextView) i3.a_2.j(inflate, i) != null) {
                                    i = R.id.recommend_button;
                                    Button actionButton = (Button) i3.a_2.j(inflate, i);
                                    if (actionButton != null) {
                                        i = R.id.recommend_list;
                                        RecyclerView itemList = (RecyclerView) i3.a_2.j(inflate, i);
                                        if (itemList != null) {
                                            i = R.id.recommend_plan_list;
                                            RecyclerView secondList = (RecyclerView) i3.a_2.j(inflate, i);
                                            if (secondList != null) {
                                                i = R.id.scroll_container;
                                                LinearLayout footer = (LinearLayout) i3.a_2.j(inflate, i);
                                                if (footer != null) {
                                                    i = R.id.smart_station_area;
                                                    if ((TextView) i3.a_2.j(inflate, i) != null) {
                                                        i = R.id.title;
                                                        TextView title = (TextView) i3.a_2.j(inflate, i);
                                                        if (title != null) {
                                                            // Reached only when every lookup succeeded; the
                                                            // inflated root is both the binding root and the
                                                            // returned view.
                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                            this.binding = new TabTabiwaTravelBinding(root, toolbar, icon, panel, actionButton, itemList, secondList, footer, title);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Observers are removed for the view lifecycle owner before binding is set to null, so
        // tickets and uiState stop reaching this fragment's view code once the view is gone.
        super.onDestroyView();
        ((HomeViewModel) mainViewModelLazy.getValue()).tickets.removeObservers(getViewLifecycleOwner());
        getTravelViewModel().uiState.removeObservers(getViewLifecycleOwner());
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TabTabiwaTravelBinding listBinding = this.binding;
        if (listBinding != null) {
            RecyclerView planList2 = listBinding.secondList;
            // Restores the plan list state that scrollToPlan left before the view was rebuilt.
            // With 0 the plans show and the panel is removed (8 is GONE); otherwise the panel
            // keeps the visibility it has in the layout.
            planList2.setVisibility(this.listVisibility);
            if (this.listVisibility == 0) {
                TabTabiwaTravelBinding panelBinding = this.binding;

                View panel = panelBinding != null ? panelBinding.panel : null;
                if (panel != null) {
                    panel.setVisibility(8);
                }
            }

            // The panel height depends on the screen width and sortOrder, so it is recomputed for
            // each new view. The plan list is reset to its top only after layout, through post.
            updateBannerHeight();
            planList2.post(new ScrollToTopRunnable(planList2, 1));
        }

        TabTabiwaTravelBinding typefaceBinding = this.binding;
        if (typefaceBinding != null) {
            // Typeface.create with a null family, weight 600 and no italic gives the button a
            // semi-bold default face.
            typefaceBinding.actionButton.setTypeface(Typeface.create(null, 600, false));
        }

        TabTabiwaTravelBinding iconBinding = this.binding;
        if (iconBinding != null) {
            // Both the icon and the recommend button route to onClick, which tells them apart by
            // view id.
            iconBinding.icon.setOnClickListener(this);
        }

        TabTabiwaTravelBinding buttonBinding = this.binding;
        if (buttonBinding != null) {
            buttonBinding.actionButton.setOnClickListener(this);
        }

        TabTabiwaTravelBinding adapterBinding = this.binding;

        RecyclerView regionList = adapterBinding != null ? adapterBinding.itemList : null;
        if (regionList != null) {
            regionList.setAdapter((TravelAreaAdapter) regionAdapterLazy.getValue());
        }

        adapterBinding = this.binding;
        RecyclerView planList = adapterBinding != null ? adapterBinding.secondList : null;
        if (planList != null) {
            planList.setAdapter((RegionAdapter) planAdapterLazy.getValue());
        }

        // A new HotelSearchFragment replaces whatever is in R.id.container each time the view is
        // created. It goes through the child fragment manager, so it follows this fragment's
        // lifecycle.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        HotelSearchFragment hotelFragment = new HotelSearchFragment();
        ft.replace(R.id.container, hotelFragment, null);
        ft.commit();
        LiveData contentsState = this.getHomeSettings().contentsState;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Both observers are tied to the view lifecycle owner, which matches their removal in
        // onDestroyView.
        DispatchLambda dispatch = new DispatchLambda(this, 11);
        contentsState.observe(owner, new ObserverDelegate(dispatch, 1));
        // The home load's result (banners, plans, special projects) is drawn as it arrives.
        getTravelViewModel().uiState.observe(owner, new app.hotel.search.TravelStateObserver(this, 1));
    }

    @Override
    public final void onClick(View view) {
        // Any id that is neither icon nor recommend_button falls through with no action.
        Integer id = view != null ? view.getId() : null;
        if (id == null || id != R.id.icon) {
            if (id != null && id == R.id.recommend_button) {
                // Both buttons act only when the last uiState value is a SuccessState; any other
                // state makes the tap do nothing.
                Object state = getTravelViewModel().uiState.getValue();
                SuccessState successState = state instanceof SuccessState ? (SuccessState) state : null;
                if (successState != null) {
                    TravelHomeUiState data = (TravelHomeUiState) successState.data;
                    Response response;
                    ResponseTabiwaTravelHome re;
                    TravelHome travelHome;
                    String link;
                    if (data != null && (response = data.homeResponse) != null
                            && (re = (ResponseTabiwaTravelHome) response.body()) != null
                            && (travelHome = re.getTravelHome()) != null) {
                        link = travelHome.getLinkUrl();
                    } else {
                        link = null;
                    }

                    // The link comes from the TravelHome in the home response body, and any null
                    // along that path leaves link null. The matchesFilterConfig result against the
                    // view model's whiteBlackList, compared with Boolean.TRUE, selects webview or
                    // external_browser.
                    Boolean inApp = link != null ? Boolean.valueOf(ElnolioUiUtils.matchesFilterConfig(link, getTravelViewModel().whiteBlackList)) : null;
                    String mode = x6.i.a(inApp, Boolean.TRUE) ? "webview" : "external_browser";

                    // Three tracking parameters are appended: utm_source and utm_medium both
                    // tbw-app, and utm_campaign tbw-app-linkall. A null link stays null and is
                    // still passed to openLink.
                    String url = link != null
                            ? ElnolioUiUtils.appendQueryParams(this, link, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("utm_source", "tbw-app"), new kotlin.Pair("utm_medium", "tbw-app"), new kotlin.Pair("utm_campaign", "tbw-app-linkall")))
                            : null;

                    ElnolioUiUtils.openLink(this, mode, url, true);

                    // The bottom-button event is sent with the stored region whether or not a link
                    // was found.
                    SendEvent.homeTabiwaTravelTabBottomButton.send(this.requireContext(), getTabiwaSettings().getRegion());
                }
            }
        } else {
            // For the icon, one Campaign is taken from the TravelHome campaign list. Its own URL
            // and open mode go to openLink, with false as the last argument where the recommend
            // button passes true.
            Object state = getTravelViewModel().uiState.getValue();
            SuccessState resultadoTabComUrl = state instanceof SuccessState ? (SuccessState) state : null;
            if (resultadoTabComUrl != null) {
                TravelHomeUiState data = (TravelHomeUiState) resultadoTabComUrl.data;
                Response response;
                ResponseTabiwaTravelHome re;
                TravelHome travelHome;
                ArrayList campaigns;
                Campaign campaign;
                if (data != null && (response = data.homeResponse) != null
                        && (re = (ResponseTabiwaTravelHome) response.body()) != null
                        && (travelHome = re.getTravelHome()) != null
                        && (campaigns = travelHome.getCampaigns()) != null) {
                    campaign = (Campaign) k6.j_2.s0(campaigns);
                } else {
                    campaign = null;
                }
                String cpUrl;

                if (campaign != null) {
                    cpUrl = campaign.getUrl();
                } else {
                    cpUrl = null;
                }

                String openMode = campaign != null ? campaign.getOpenMode() : null;
                ElnolioUiUtils.openLink(this, openMode, cpUrl, false);

                // The upper-banner event is sent only when the campaign had a URL. Its size value
                // is TEST_PATTERN when homeSettings.areaName is set and ORIGINAL otherwise.
                if (cpUrl != null) {
                    SendEvent upperBanner = SendEvent.homeTabiwaTravelTabUpperBanner;
                    Context context = this.requireContext();
                    String region = getTabiwaSettings().getRegion();
                    AreaSelectViewModel homeSettings = getHomeSettings();
                    String patternKey = homeSettings.areaName;
                    upperBanner.send(context, cpUrl, region,
                            (patternKey != null ? BannerSize.TEST_PATTERN : BannerSize.ORIGINAL).value);
                }
            }
        }
    }

    /**
     * Sizes the banner panel from the full system display width rather than this view's width. The
     * two spacing values exist only while getView() returns a view; without one they count as
     * zero.
     */
    public final void updateBannerHeight() {
        View view = getView();
        Context context;
        Integer topSpacing;
        if (view != null && (context = view.getContext()) != null) {
            topSpacing = ElnolioUiUtils.dpToPx(context, 7.5F);
        } else {
            topSpacing = null;
        }
        View view1 = getView();
        Context context1;
        Integer bottomSpacing;
        if (view1 != null && (context1 = view1.getContext()) != null) {
            bottomSpacing = ElnolioUiUtils.dpToPx(context1, 12.5F);
        } else {
            bottomSpacing = null;
        }
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int panelHeightBaseWidth = screenWidth / 2;
        // With sortOrder TEST_PATTERN, the base height keeps a 390:260 ratio to the screen width:
        // 1080 px gives 1080*260/390 = 720 and a panel of 540. Otherwise it is half the width
        // minus 1.5 times the two spacings, so 1080 px with no view gives 540 and a panel of 405.
        Integer testPatternHeight = getHomeSettings().sortOrder == BannerSize.TEST_PATTERN ? screenWidth * 260 / 390 : null;
        int panelHeightBaseHeight;
        if (testPatternHeight != null) {
            panelHeightBaseHeight = testPatternHeight;
        } else {
            Number scale;
            if (topSpacing != null) {
                int top = topSpacing;
                // bottomSpacing is derived under the same condition as topSpacing, so it has a
                // value whenever this branch runs.
                scale = (bottomSpacing.intValue() + top) * 1.5;
            } else {
                scale = 0;
            }
            // The panel height below divides by 4 before multiplying by 3, so it truncates first:
            // both 540 and 541 give 405.
            panelHeightBaseHeight = panelHeightBaseWidth - scale.intValue();
        }

        // Panel height is three quarters of its base width
        int panelHeight = panelHeightBaseHeight / 4 * 3;
        TabTabiwaTravelBinding binding = this.binding;
        if (binding != null) {
            ViewGroup.LayoutParams params = binding.panel.getLayoutParams();
            if (params != null) {
                params.height = panelHeight;
            }
        }
    }

    public final void scrollToPlan(TravelHome home) {
        TabTabiwaTravelBinding binding = this.binding;
        RecyclerView planList = binding != null ? binding.secondList : null;
        if (planList != null) {
            planList.setVisibility(this.listVisibility);
        }

        // When the home's JrPlans reports isHidden, the title, the area tabs and the plan list are
        // all removed (8 is GONE) and the method returns. listVisibility and the panel stay as
        // they were.
        if (home != null) {
            JrPlans jrProducts = home.getJrPlans();
            if (jrProducts != null && jrProducts.isHidden()) {
                binding = this.binding;
                View panelTitle = binding != null ? binding.title : null;
                if (panelTitle != null) {
                    panelTitle.setVisibility(8);
                }

                binding = this.binding;
                planList = binding != null ? binding.itemList : null;
                if (planList != null) {
                    planList.setVisibility(8);
                }

                binding = this.binding;
                planList = binding != null ? binding.secondList : null;
                if (planList == null) {
                    return;
                }

                planList.setVisibility(8);
                return;
            }
        }

        // Otherwise all three are made visible (0 is VISIBLE), which also undoes an earlier hidden
        // state, even when home is null.
        binding = this.binding;
        View titleView = binding != null ? binding.title : null;
        if (titleView != null) {
            titleView.setVisibility(0);
        }

        binding = this.binding;
        planList = binding != null ? binding.itemList : null;
        if (planList != null) {
            planList.setVisibility(0);
        }

        binding = this.binding;
        planList = binding != null ? binding.secondList : null;
        if (planList != null) {
            planList.setVisibility(0);
        }

        // Kansai is the starting choice, and it is also the result for tab index 0 or any index
        // outside 1 to 5. For example, a stored index of 2 selects getHokuriku().
        JrPlans jrProducts = home != null ? home.getJrPlans() : null;
        ArrayList products = jrProducts != null ? jrProducts.getKansai() : null;
        switch (this.getSelectedTab()) {
            case 1: {
                JrPlans jr = home != null ? home.getJrPlans() : null;
                products = jr != null ? jr.getShutoken() : null;
                break;
            }
            case 2: {
                JrPlans jr = home != null ? home.getJrPlans() : null;
                products = jr != null ? jr.getHokuriku() : null;
                break;
            }
            case 3: {
                JrPlans jr = home != null ? home.getJrPlans() : null;
                products = jr != null ? jr.getChushikoku() : null;
                break;
            }
            case 4: {
                JrPlans jr = home != null ? home.getJrPlans() : null;
                products = jr != null ? jr.getKyushu() : null;
                break;
            }
            case 5: {
                JrPlans jr = home != null ? home.getJrPlans() : null;
                products = jr != null ? jr.getChubu() : null;
                break;
            }
            default:
                break;
        }

        binding = this.binding;
        if (binding != null) {
            // The area tabs are centred on the stored index each time, before the plan list is
            // decided.
            scrollToCenterOfScreen(binding.itemList, this.getSelectedTab());
        }
        // A null list leaves the panel, the plan list and listVisibility as set above.
        if (products != null) {
            // An empty list for the area shows the banner panel instead of plans and records GONE,
            // so a rebuilt view does the same.
            if (products.size() == 0) {

                this.updateBannerHeight();

                binding = this.binding;
                View panel = binding != null ? binding.panel : null;
                if (panel != null) {
                    panel.setVisibility(0);
                }

                binding = this.binding;
                planList = binding != null ? binding.secondList : null;
                if (planList != null) {
                    planList.setVisibility(8);
                }

                this.listVisibility = 8; //GONE

                return;
            }

            binding = this.binding;
            View panel = binding != null ? binding.panel : null;
            if (panel != null) {
                panel.setVisibility(8);
            }

            binding = this.binding;
            planList = binding != null ? binding.secondList : null;
            if (planList != null) {
                planList.setVisibility(0);
            }

            this.listVisibility = 0;

            // Otherwise the adapter receives the area's products and the current sortOrder as its
            // display mode before refresh is called.
            RegionAdapter planAdapter = (RegionAdapter) planAdapterLazy.getValue();
            BannerSize variant = getHomeSettings().sortOrder;
            planAdapter.regions = products;
            planAdapter.displayMode = variant;
            planAdapter.refresh();
        }
    }

    /** Applies loaded home data to the plans (the name TravelStateObserver and TravelClickHandler use). */
    public final void updatePlans(TravelHome home) {
        scrollToPlan(home);
    }

    /** Centres the tapped area tab (the name TravelClickHandler uses). */
    public final void scrollToPlan(RecyclerView recyclerView, int index) {
        scrollToCenterOfScreen(recyclerView, index);
    }

    // Scrolls so that the item at the index sits at the horizontal center of the screen
    public final void scrollToCenterOfScreen(RecyclerView recyclerView, int index) {
        // Only a LinearLayoutManager is scrolled; with any other layout manager, or none, the list
        // stays where it is.
        RecyclerView.LayoutManager aLayoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager layoutManager = aLayoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) aLayoutManager : null;
        View view = getView();
        int childWidth = 0;
        // This holds half of this fragment's view width, and the width of itemList's first
        // attached child is used for every item, whichever list is passed in. For example, a 1080
        // px view with 300 px items gives 540 - 150 = 390, so the item starts 390 px in and its
        // centre lands at 540. Before layout both widths are 0, so the item goes to the left edge.
        int screenWidth = (view != null ? view.getWidth() : 0) / 2;
        TabTabiwaTravelBinding binding = this.binding;
        if (binding != null) {
            View childAt = binding.itemList.getChildAt(0);
            if (childAt != null) {
                childWidth = childAt.getWidth();
            }
        }
        int offset = screenWidth - childWidth / 2;
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(index, offset);
        }
    }

    public final PreferenceStore getTabiwaSettings() {
        return (PreferenceStore) tabiwaSettingsLazy.getValue();
    }

    public final AreaSelectViewModel getHomeSettings() {
        return (AreaSelectViewModel) homeSettingsLazy.getValue();
    }

    public final TravelHomeViewModel getTravelViewModel() {
        return (TravelHomeViewModel) travelViewModelLazy.getValue();
    }

    /**
     * The selected area index is an int stored under ID_TAB_RECOMMEND, defaulting to 0, which is
     * kansai's position in getRegions.
     */
    public final int getSelectedTab() {
        PreferenceStore settings = this.getTabiwaSettings();
        PrefKey key = PrefKey.ID_TAB_RECOMMEND;
        TravelArea kansai = TravelArea.kansai;
        return settings.getInt(key, Integer.parseInt("0"));
    }
}

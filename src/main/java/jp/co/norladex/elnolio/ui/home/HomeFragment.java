package jp.co.norladex.elnolio.ui.home;

import app.home.areainfo.AreaInfoEventViewModel;

import app.ui.binding.HomeBinding;

import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.ElnolioUiUtils;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bundle.BundleUtils;

import app.campaign.AiTourismClickListener;
import app.campaign.AreaLambda;
import app.campaign.AreaSelectViewModel;
import campaign.BannerEventsObserver;
import app.campaign.HomeClickListener;
import app.campaign.HomeFragmentCallback;
import app.campaign.HomeFragmentProvider;
import app.campaign.SessionRequest;
import app.campaign.HomeObserver;
import app.campaign.HomeViewModel;
import app.campaign.PrefectureItem;
import app.campaign.PrefectureTabAdapter;
import app.campaign.SearchType;
import app.campaign.ViewActionRunnable;

import kotlin.collections.CollectionsKt;

import coroutines.CoroutineLauncher;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import app.home.information.PopinfoCallback;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import app.ui.observers.ObserverAdapter;

import holder.HomeFragmentHolder;

import androidx.navigation.NavController;

import notification.NotificationReceiver;

import app.picker.ConfirmDialogFragment;

import api.request.ApiCallCoroutine;
import api.request.CallbackDispatcher;
import api.request.ResultObserver;

import util.types.Pair;
import util.types.SynchronizedLazy;

import views.ViewFinder;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.E_2;
import androidx.lifecycle.T_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.repository.entity.AiTourism;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.custom.CustomScrollView;
import jp.co.norladex.elnolio.ui.mypage.MypageWebViewActivity;
import jp.quavalor.popinfo.sdk.PopinfoUtilsAsync;

/**
 * Home screen fragment. It owns the prefecture tab list, the banner, event and news observers, the
 * unread badge counts and the handling of deep link and boot message extras on the activity
 * intent. View models, preferences and the tab adapter are built lazily on first use.
 */
public final class HomeFragment extends androidx.fragment.app.w_2 {
    /**
     * Set in onCreateView and set back to null in P, so code that dereferences it must run only
     * while the view exists.
     */
    public HomeBinding binding;
    /**
     * Added to noticeCount to give the badge number in updateBadge.
     */
    public int ticketCount;
    public int noticeCount;
    public boolean hasBootMessage;
    public final SynchronizedLazy homeViewModelLazy = new SynchronizedLazy(new HomeFragmentProvider(this, 12));
    public final Lazy sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(AreaSelectViewModel.class), new HomeFragmentProvider(this, 9), new HomeFragmentProvider(this, 10), new HomeFragmentProvider(this, 11));
    public final SynchronizedLazy prefectureViewModelLazy = new SynchronizedLazy(new HomeFragmentProvider(this, 8));
    public final SynchronizedLazy preferencesLazy = new SynchronizedLazy(new HomeFragmentProvider(this, 6));
    public final SynchronizedLazy bannerViewModelLazy = new SynchronizedLazy(new HomeFragmentProvider(this, 1));
    public final SynchronizedLazy fanshipLazy = new SynchronizedLazy(new HomeFragmentProvider(this, 7));
    public final IntentFilter notificationFilter;
    public final NotificationReceiver notificationReceiver;
    public final PopinfoCallback popinfoCallback;
    public final SynchronizedLazy adapterLazy;

    public HomeFragment() {
        // The receiver is registered with this filter in onViewCreated and unregistered in P, so
        // the two calls must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("jp.co.norladex.elnolio.NOTIFICATION_RECEIVER");
        notificationFilter = filter;
        notificationReceiver = new NotificationReceiver(this, 1);
        popinfoCallback = new PopinfoCallback(2, this);
        adapterLazy = new SynchronizedLazy(new HomeFragmentProvider(this, 0));
    }

    /**
     * Opens the my page web view, with the given key passed as the "urlKey" extra.
     */
    public static final void openMypageWebView(HomeFragment homeFragment, String str) {
        Intent intent = new Intent(homeFragment.h0(), MypageWebViewActivity.class);
        intent.putExtra("titleId", 2132017835);
        intent.putExtra("GIXO", true);
        intent.putExtra("urlKey", str);
        homeFragment.startActivity(intent);
    }

    /** Shows the unread count of tickets and notices on the menu badge. */
    public static final void updateBadge(HomeFragment homeFragment) {
        // Does nothing unless the host is MainActivity. A sum of 0 or less makes the badge
        // invisible (4), which keeps its layout space. Sums of 1 to 9 get one background and 10 or
        // more get another. From 1000 up the text is capped, so 3 + 8 shows "11" and 1200 shows
        // "999+".
        FragmentActivity fragmentActivity = homeFragment.r();
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            int i = homeFragment.ticketCount + homeFragment.noticeCount;
            if (i <= 0) {
                View view = mainActivity.menuBadgeText;
                if (view != null) {
                    view.setVisibility(4);
                    return;
                }
            } else {
                View view = mainActivity.menuBadgeText;
                if (view != null) {
                    view.setVisibility(0);
                }
                if (i < 10) {
                    View view2 = mainActivity.menuBadgeText;
                    if (view2 != null) {
                        view2.setBackground(mainActivity.getDrawable(2131230938));
                    }
                } else {
                    View view3 = mainActivity.menuBadgeText;
                    if (view3 != null) {
                        view3.setBackground(mainActivity.getDrawable(2131230939));
                    }
                }
                String string = i < 1000 ? String.valueOf(i) : "999+";
                TextView badgeText = mainActivity.menuBadgeText;
                if (badgeText != null) {
                    badgeText.setText(string);
                }
            }
        }
    }

    /** Selects the prefecture tab requested by a home tab deep link. */
    public final void selectDeepLinkPrefecture() {
        // With a "home_prefecture_id" extra, showAll is set even when no tab matches the id. In
        // that case no tab is selected and nothing is stored.
        String stringExtra = requireActivity().getIntent().getStringExtra("home_prefecture_id");
        ArrayList arrayList = getRegionPrefectures();
        SynchronizedLazy preferencesLazy = this.preferencesLazy;
        if (stringExtra != null && stringExtra.length() != 0) {
            ((AreaSelectViewModel) sharedViewModel$delegate.getValue()).showAll = true;
            PrefectureItem prefecture = null;
            for (int i = 0; i < arrayList.size(); i++) {
                PrefectureItem item = (PrefectureItem) arrayList.get(i);
                if (item.id.equals(stringExtra)) {
                    prefecture = item;
                    break;
                }
            }
            if (prefecture != null) {
                // The tab index and the stored name are updated together so the adapter highlight
                // matches the shown content.
                int indexOf = arrayList.indexOf(prefecture);
                getAdapter().selectedIndex = indexOf;
                getPrefectureViewModel().contentsState.m(prefecture);
                PreferenceStore preferenceStore = (PreferenceStore) preferencesLazy.getValue();
                preferenceStore.putString(PrefKey.PREFECTURE_NAME, prefecture.name);
                return;
            }
            return;
        }
        // With no id, index 1 is chosen: the first real prefecture, since index 0 is always the
        // travel tab.
        if (arrayList.size() > 1) {
            PrefectureItem prefecture = (PrefectureItem) arrayList.get(1);
            getAdapter().selectedIndex = 1;
            getPrefectureViewModel().contentsState.m(prefecture);
            PreferenceStore preferenceStore = (PreferenceStore) preferencesLazy.getValue();
            preferenceStore.putString(PrefKey.PREFECTURE_NAME, prefecture.name);
        }
    }

    /**
     * The block and this fragment are handed to the login state check, which decides whether and
     * when the block runs.
     */
    public final void runWhenOnline(Function0 block) {
        ElnolioUiUtils.checkLoginState(requireContext(), new CallbackDispatcher(this, block));
    }

    /**
     * The click listener is set whether the card is shown (0) or gone (8), and it carries the same
     * flag.
     */
    public final void showAiTourismCard(boolean z, AiTourism aiTourism) {
        ((CardView) binding.aiTourismCard).setVisibility(z ? 0 : 8);
        ((CardView) binding.aiTourismCard).setOnClickListener(new AiTourismClickListener(this, z, aiTourism));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1 is handled, and the result code is not checked.
        if (i == 1) {
            runWhenOnline(new HomeFragmentProvider(this, 2));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((AreaSelectViewModel) sharedViewModel$delegate.getValue()).showAll = false;
        // A "hometab" deep link picks the linked tab. Any other launch starts on the travel tab.
        if (!"hometab".equals(requireActivity().getIntent().getStringExtra("deeplink_type"))) {
            selectTravelPrefecture();
        } else {
            selectDeepLinkPrefecture();
        }
        getHomeViewModel().areaContents.setValue("");
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131689475, menu);
        int size = menu.size();
        // Every inflated item is hidden, then only one is shown again.
        for (int i = 0; i < size; i++) {
            menu.getItem(i).setVisible(false);
        }
        menu.findItem(2131362855).setVisible(true);
        // The unread message count is requested again each time the menu is built.
        PopinfoUtilsAsync.getUnreadMessagesCount(requireContext(), popinfoCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = inflater.inflate(2131558516, viewGroup, false);
        // i always holds the id being checked, so the exception names the first view that is
        // missing. Some views are only checked for presence and are not passed to the binding.
        int i = 2131362026;
        if ((AppCompatButton) ViewFinder.findView(viewInflate, 2131362026) != null) {
            i = 2131362047;
            CardView cardView = (CardView) ViewFinder.findView(viewInflate, 2131362047);
            if (cardView != null) {
                i = 2131362055;
                ImageButton imageButton = (ImageButton) ViewFinder.findView(viewInflate, 2131362055);
                if (imageButton != null) {
                    i = 2131362064;
                    CardView cardView2 = (CardView) ViewFinder.findView(viewInflate, 2131362064);
                    if (cardView2 != null) {
                        i = 2131362120;
                        CardView cardView3 = (CardView) ViewFinder.findView(viewInflate, 2131362120);
                        if (cardView3 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            i = 2131362610;
                            ImageView imageView = (ImageView) ViewFinder.findView(viewInflate, 2131362610);
                            if (imageView != null) {
                                i = 2131362679;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findView(viewInflate, 2131362679);
                                if (linearLayoutCompat != null) {
                                    i = 2131363104;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(viewInflate, 2131363104);
                                    if (recyclerView != null) {
                                        i = 2131363163;
                                        CustomScrollView customScrollView = (CustomScrollView) ViewFinder.findView(viewInflate, 2131363163);
                                        if (customScrollView != null) {
                                            i = 2131363164;
                                            CustomScrollView customScrollView2 = (CustomScrollView) ViewFinder.findView(viewInflate, 2131363164);
                                            if (customScrollView2 != null) {
                                                i = 2131363367;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(viewInflate, 2131363367);
                                                if (appCompatTextView != null) {
                                                    i = 2131363369;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(viewInflate, 2131363369);
                                                    if (appCompatTextView2 != null) {
                                                        i = 2131363479;
                                                        if ((Barrier) ViewFinder.findView(viewInflate, 2131363479) != null) {
                                                            i = 2131363534;
                                                            TextView textView = (TextView) ViewFinder.findView(viewInflate, 2131363534);
                                                            if (textView != null) {
                                                                i = 2131363535;
                                                                TextView textView2 = (TextView) ViewFinder.findView(viewInflate, 2131363535);
                                                                if (textView2 != null) {
                                                                    i = 2131363536;
                                                                    TextView textView3 = (TextView) ViewFinder.findView(viewInflate, 2131363536);
                                                                    if (textView3 != null) {
                                                                        i = 2131363572;
                                                                        if ((FragmentContainerView) ViewFinder.findView(viewInflate, 2131363572) != null) {
                                                                            i = 2131363577;
                                                                            if ((FragmentContainerView) ViewFinder.findView(viewInflate, 2131363577) != null) {
                                                                                this.binding = new HomeBinding(constraintLayout, cardView, imageButton, cardView2, cardView3, imageView, linearLayoutCompat, recyclerView, customScrollView, customScrollView2, appCompatTextView, appCompatTextView2, textView, textView2, textView3);
                                                                                setHasOptionsMenu(true);
                                                                                return binding.root;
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
                        }
                    }
                }
            }
        }
        String name = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        getHomeViewModel().prefectures.m(null);
        getHomeViewModel().prefectures.l(getViewLifecycleOwner());
        // Undoes the registration made in onViewCreated. binding is cleared last, so nothing after
        // this point may touch views.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.notificationReceiver);
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((MainActivity) requireActivity()).hideProgress();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The unread count is requested again on every call, so the badge follows changes made on
        // other screens.
        PopinfoUtilsAsync.getUnreadMessagesCount(requireContext(), this.popinfoCallback);
        FragmentActivity fragmentActivity = getActivity();
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            mainActivity.showBottomNavigation();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.notificationReceiver, this.notificationFilter);
        Context applicationContext = requireContext().getApplicationContext();
        PrefKey isFirstHome = PrefKey.IS_FIRST_HOME;
        // The default of false means a missing key never sends the event. The flag is cleared
        // after sending, so the event goes out once.
        if (applicationContext.getSharedPreferences("elnolioData", 0).getBoolean(isFirstHome.name(), false)) {
            SendEvent.onboardingHomeScreen.send(requireContext());
            SharedPreferences sharedPreferences = requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(isFirstHome.name(), false);
            editor.apply();
        }
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true, AreaLambda.BACK_CALLBACK);
        ((LinearLayoutCompat) binding.loginBar).setOnClickListener(new HomeClickListener(this, 0));
        FragmentActivity fragmentActivity = getActivity();
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            mainActivity.homeFragmentHolder = new HomeFragmentHolder(this, 22);
        }
        ((RecyclerView) binding.ticketList).setAdapter(getAdapter());
        getHomeViewModel().banners.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));
        getHomeViewModel().events.observe(getViewLifecycleOwner(), new HomeObserver(this, 1));
        getHomeViewModel().news.observe(getViewLifecycleOwner(), new HomeObserver(this, 2));
        E_2 prefectures = getHomeViewModel().prefectures;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        HomeFragmentCallback prefectureCallback = new HomeFragmentCallback(this, 0);
        prefectures.f(lifecycleOwner, new ObserverAdapter(prefectureCallback, 2));
        ((ImageButton) binding.fabButton).setOnClickListener(new HomeClickListener(this, 1));
        // Removed right after reading, so a recreated view does not show the dialog a second time.
        // The button text extra stays on the intent.
        String stringExtra = requireActivity().getIntent().getStringExtra("ERROR_MESSAGE");
        requireActivity().getIntent().removeExtra("ERROR_MESSAGE");
        if (stringExtra != null && stringExtra.length() != 0) {
            new ConfirmDialogFragment(stringExtra, requireActivity().getIntent().getStringExtra("BUTTON_MESSAGE"), null, null, null, 1020)
                    .show(getParentFragmentManager(), null);
        }
        // A searched id has priority over every other start action. When it is set, the ticket
        // list link, boot messages, area observers and banners are all skipped.
        String searchedId = requireActivity().getIntent().getStringExtra("searchedId");
        if (searchedId != null && !StringsKt.isBlank(searchedId)) {
            requireActivity().getIntent().removeExtra("searchedId");
            Serializable serializableExtra = requireActivity().getIntent().getSerializableExtra("searchedType");
            // The type extra is removed only when it is a SearchType. Ordinals other than 0 and 1
            // end the method without navigating.
            if (serializableExtra instanceof SearchType) {
                requireActivity().getIntent().removeExtra("searchedType");
                int ordinal = ((SearchType) serializableExtra).ordinal();
                if (ordinal == 0) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("ticket_id", searchedId);
                    WebParameterData webParameterData = new WebParameterData(map);
                    Bundle bundle1 = BundleUtils.bundleOf(new Pair("screenId", "eTicketDetails"), new Pair("parameter", webParameterData));
                    NavHostFragment.findNavController(this).navigate(2131362905, bundle1, null);
                    ElnolioUiUtils.counter++;
                    return;
                }
                if (ordinal == 1) {
                    NavController navigator = NavHostFragment.findNavController(this);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", searchedId);
                    navigator.navigate(2131361886, bundle1, null);
                    return;
                }
            }
        } else {
            boolean openedTicketList;
            // Each ticket list parameter is copied and then removed, so the link is handled once.
            // The deeplink_type extra itself is left on the intent.
            if (!"ticketlist".equals(requireActivity().getIntent().getStringExtra("deeplink_type"))) {
                openedTicketList = false;
            } else {
                // Moves the ticket list deep link parameters from the intent into the web parameters.
                Map<String, Object> map = new LinkedHashMap<>();
                Intent intent = requireActivity().getIntent();
                String prefectureId = intent.getStringExtra("prefecture_id");
                if (prefectureId != null) {
                    map.put("prefecture_id", prefectureId);
                    intent.removeExtra("prefecture_id");
                }
                String areaId = intent.getStringExtra("area_id");
                if (areaId != null) {
                    map.put("area_id", areaId);
                    intent.removeExtra("area_id");
                }
                String categoryId = intent.getStringExtra("category_id");
                if (categoryId != null) {
                    map.put("category_id", categoryId);
                    intent.removeExtra("category_id");
                }
                String usageDate = intent.getStringExtra("usage_date");
                if (usageDate != null) {
                    map.put("usage_date", usageDate);
                    intent.removeExtra("usage_date");
                }
                String ticketType = intent.getStringExtra("ticket_type");
                if (ticketType != null) {
                    map.put("ticket_type", ticketType);
                    intent.removeExtra("ticket_type");
                }
                boolean noParam;
                if (intent.getStringExtra("no_param") != null) {
                    intent.removeExtra("no_param");
                    noParam = true;
                } else {
                    noParam = false;
                }
                if (!map.isEmpty()) {
                    WebParameterData webParameterData = new WebParameterData(map);
                    Bundle bundle1 = BundleUtils.bundleOf(new Pair("screenId", "ticketList"), new Pair("parameter", webParameterData));
                    NavHostFragment.findNavController(this).navigate(2131362905, bundle1, null);
                } else if (noParam) {
                    Bundle bundle1 = BundleUtils.bundleOf(new Pair("screenId", "ticketList"));
                    NavHostFragment.findNavController(this).navigate(2131362905, bundle1, null);
                }
                // Only a navigation that carries parameters counts as opened. The no_param path
                // still goes on to the boot message handling below.
                openedTicketList = !map.isEmpty();
            }
            if (!openedTicketList) {
                PreferenceStore preferenceStore = new PreferenceStore(requireContext());
                PrefKey messageIdKey = PrefKey.BOOT_FANSHIP_MESSAGE_ID;
                // -1 marks "no pending value" for both keys, and each key is reset to -1 after use
                // so it is handled once.
                long messageId = preferenceStore.context.getSharedPreferences("elnolioData", 0).getLong(messageIdKey.name(), -1L);
                PrefKey favoriteTabKey = PrefKey.BOOT_FANSHIP_FAVORITE_TAB;
                int favoriteTab = preferenceStore.getInt(favoriteTabKey, -1);
                this.hasBootMessage = messageId > -1L || favoriteTab >= 0;
                // This branch does not return, so when both keys are set the message screen and
                // the favorite screen are both navigated to.
                if (messageId > -1L) {
                    FragmentActivity fragmentActivity2 = getActivity();
                    MainActivity mainActivity2 = fragmentActivity2 instanceof MainActivity ? (MainActivity) fragmentActivity2 : null;
                    if (mainActivity2 != null) {
                        mainActivity2.hideDropdown();
                    }
                    NavController navigator = NavHostFragment.findNavController(this);
                    Bundle bundle1 = new Bundle();
                    bundle1.putLong("popinfoMessageId", messageId);
                    navigator.navigate(2131361888, bundle1, null);
                    preferenceStore.putLong(messageIdKey, -1L);
                }
                // Returns early, so the area, contents and banner observers below are not
                // registered on this path.
                if (favoriteTab >= 0) {
                    preferenceStore.putInt(favoriteTabKey, -1);
                    FragmentActivity fragmentActivity3 = getActivity();
                    MainActivity mainActivity3 = fragmentActivity3 instanceof MainActivity ? (MainActivity) fragmentActivity3 : null;
                    if (mainActivity3 != null) {
                        mainActivity3.hideDropdown();
                    }
                    NavController navigator = NavHostFragment.findNavController(this);
                    navigator.navigate(2131362864, BundleUtils.bundleOf(new Pair("initialTab", Integer.valueOf(favoriteTab))), null);
                    return;
                }
                Lazy sharedViewModel = this.sharedViewModel$delegate;
                E_2 selectedAreas = ((AreaSelectViewModel) sharedViewModel.getValue()).selectedAreas;
                LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
                HomeFragmentCallback areaCallback = new HomeFragmentCallback(this, 1);
                selectedAreas.f(lifecycleOwner2, new ObserverAdapter(areaCallback, 2));
                getPrefectureViewModel().contentsState.observe(getViewLifecycleOwner(), new ResultObserver(1, this, preferenceStore));
                Intent intent = requireActivity().getIntent();
                String bannerId = intent.getStringExtra("banner_id");
                String bannerPrefectureId = intent.getStringExtra("banner_prefecture_id");
                String type = intent.getStringExtra("type");
                // All three banner extras are removed whether or not they are valid, so a bad link
                // is dropped rather than retried.
                intent.removeExtra("banner_id");
                intent.removeExtra("type");
                intent.removeExtra("banner_prefecture_id");
                // The banner id must be non-empty. The prefecture id and type only need to be
                // non-null.
                if (bannerId != null && bannerId.length() != 0 && bannerPrefectureId != null && type != null) {
                    ((AreaSelectViewModel) sharedViewModel.getValue()).showAll = true;
                    // Read back right after being set to true, so the event fetch for the banner
                    // prefecture is launched on this path.
                    boolean showAll = ((AreaSelectViewModel) sharedViewModel.getValue()).showAll;
                    SynchronizedLazy bannerViewModelLazy = this.bannerViewModelLazy;
                    if (showAll) {
                        AreaInfoEventViewModel areaInfoEventViewModel = (AreaInfoEventViewModel) bannerViewModelLazy.getValue();
                        CoroutineLauncher.launch(T_2.i(areaInfoEventViewModel), null, 0, new ApiCallCoroutine(areaInfoEventViewModel, bannerPrefectureId, null, 5), 3);
                    }
                    E_2 events = ((AreaInfoEventViewModel) bannerViewModelLazy.getValue()).events;
                    LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
                    BannerEventsObserver bannerEventsObserver = new BannerEventsObserver(this, type, bannerId, 1);
                    // The observer gets the type and banner id so it can act once the fetched
                    // events arrive.
                    events.f(lifecycleOwner3, new ObserverAdapter(bannerEventsObserver, 2));
                }
            }
        }
    }

    public final PrefectureTabAdapter getAdapter() {
        return (PrefectureTabAdapter) this.adapterLazy.getValue();
    }

    /** Returns the prefecture tabs of the selected region, with the travel tab first. */
    public final ArrayList getRegionPrefectures() {
        Context applicationContext = requireContext().getApplicationContext();
        PrefKey regionKey = PrefKey.REGION_ID_SELECTED;
        String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(regionKey.name(), "");
        if (string == null || string.length() == 0) {
            string = "10";
        }
        if (string.equals("10")) {
            return CollectionsKt.arrayListOf(new PrefectureItem[]{PrefectureItem.travel, PrefectureItem.hyogo, PrefectureItem.okayama, PrefectureItem.hiroshima,
                    PrefectureItem.yamaguchi, PrefectureItem.tokushima, PrefectureItem.kagawa, PrefectureItem.ehime, PrefectureItem.kochi});
        }
        if (string.equals("30")) {
            return CollectionsKt.arrayListOf(new PrefectureItem[]{PrefectureItem.travel, PrefectureItem.tottori, PrefectureItem.shimane});
        }
        if (string.equals("40")) {
            return CollectionsKt.arrayListOf(new PrefectureItem[]{PrefectureItem.travel, PrefectureItem.fukuoka, PrefectureItem.kumamoto, PrefectureItem.kagoshima, PrefectureItem.saga,
                    PrefectureItem.nagasaki, PrefectureItem.ooita, PrefectureItem.miyazaki});
        }
        return CollectionsKt.arrayListOf(new PrefectureItem[]{PrefectureItem.travel, PrefectureItem.fukui, PrefectureItem.ishikawa, PrefectureItem.toyama, PrefectureItem.itoigawa});
    }

    public final AreaSelectViewModel getPrefectureViewModel() {
        return (AreaSelectViewModel) this.prefectureViewModelLazy.getValue();
    }

    /**
     * Does nothing unless the host is MainActivity. When offline, progress is hidden and the login
     * bar is set to gone (8). When online, only the home load is launched.
     */
    public final void updateLoginBar() {
        if (getActivity() instanceof MainActivity) {
            if (ElnolioUiUtils.isNetworkAvailable(requireContext())) {
                HomeViewModel homeViewModel = getHomeViewModel();
                CoroutineLauncher.launch(T_2.i(homeViewModel), null, 0, new SessionRequest(homeViewModel, null, 0), 3);
                return;
            }
            FragmentActivity fragmentActivity = getActivity();
            MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
            if (mainActivity != null) {
                mainActivity.hideProgress();
            }
            ((LinearLayoutCompat) binding.loginBar).setVisibility(8);
        }
    }

    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.homeViewModelLazy.getValue();
    }

    /** Slides the menu card and the floating button away, or hides them at once. */
    public final void hideFloatingButtons(boolean z) {
        CardView menuCard = (CardView) binding.menuCard;
        List listOf = CollectionsKt.listOf(new View[]{menuCard, (ImageButton) binding.fabButton});
        if (z) {
            // The menu card and the button move up together over 500 ms, and the end action runs
            // per view. If dpToPx scales by screen density, a density of 3 gives an offset of -411
            // px.
            float offset = -(float) ElnolioUiUtils.dpToPx(requireContext(), 137.0F);
            for (View view : (List<View>) listOf) {
                view.animate().translationY(offset).setDuration(500L).withEndAction(new ViewActionRunnable(view, 0)).start();
            }
        } else {
            // With false the views go straight to gone (8), with no animation.
            for (View view : (List<View>) listOf) {
                view.setVisibility(8);
            }
        }
    }

    /**
     * Sends the tab event and stores the same label used as the prefecture name. The adapter's
     * selectedIndex is not changed here.
     */
    public final void selectTravelPrefecture() {
        PrefectureItem travel = PrefectureItem.travel;
        SendEvent.homePrefectureTab.send(requireContext(), "tabiwa\n\u30c8\u30e9\u30d9\u30eb");
        getPrefectureViewModel().contentsState.m(travel);
        PreferenceStore preferenceStore = (PreferenceStore) this.preferencesLazy.getValue();
        preferenceStore.putString(PrefKey.PREFECTURE_NAME, "tabiwa\n\u30c8\u30e9\u30d9\u30eb");
    }

    /**
     * Layout manager for the prefecture tabs that gives every tab the same width for the current
     * region.
     */
    public static final class PrefectureTabLayoutManager extends LinearLayoutManager {
        public final HomeFragment fragment;
        public final ArrayList items;

        public PrefectureTabLayoutManager(HomeFragment fragment, ArrayList items) {
            super(fragment.requireContext(), RecyclerView.HORIZONTAL, false);
            this.fragment = fragment;
            this.items = items;
        }

        /** Sizes each prefecture tab by the selected region so the tabs fit the list width. */
        @Override
        public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
            HomeFragment homeFragment = this.fragment;
            // The width follows the view model's selectedId, not the region stored in preferences.
            String selectedId = homeFragment.getHomeViewModel().selectedId;
            int n = getWidth();
            int size = this.items.size();
            int width;
            // Integer division truncates. When the value of n is 1080, "10" and "40" give 270 - 45 =
            // 225, "30" gives 216, and any other id with 5 items gives 1080 / 4.5 = 240.
            if ("10".equals(selectedId)) {
                width = n / 4;
                width -= 45;
            } else if ("30".equals(selectedId)) {
                width = n / 5;
            } else if (!"40".equals(selectedId)) {
                width = (int) (n / (size - 0.5));
            } else {
                width = n / 4;
                width -= 45;
            }
            lp.width = width;
            return true;
        }
    }
}

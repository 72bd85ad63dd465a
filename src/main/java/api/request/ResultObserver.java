/*
 * Handles LiveData emissions for five screens from one class. The constructor stores a target
 * code, the screen object and an extra object, and onChanged casts all three according to that
 * target. Targets 0 and 3 handle a user-info result delivered as a Pair of numeric status and
 * response. Target 2 stores the client ID on the splash screen, and target 1 applies a home-tab
 * selection. Any other target rebuilds the map screen's state for the region stored in
 * preferences. Several success paths remove the owner's observers from the LiveData they watch, so
 * the same result is not handled twice.
 */
package api.request;

import app.ui.binding.CardGridBinding;
import app.ui.binding.HomeBinding;
import app.web.bridge.UiUtils;
import app.web.bridge.ResultState;
import app.web.bridge.InitialState;
import app.web.bridge.SuccessState;
import app.web.bridge.FailureState;
import app.web.bridge.PreferenceStore;
import app.web.bridge.PrefKey;
import app.startup.RemoteConfigManager;
import app.startup.BannerSize;
import app.campaign.AreaSelectViewModel;
import app.campaign.PrefectureItem;
import app.map.MapViewModel;
import app.map.LiveDataObserver;
import app.map.MapCategoryKind;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca;
import jp.co.norladex.elnolio.domain.repository.UserInfoResponse;
import jp.co.norladex.elnolio.domain.repository.entity.Client;
import jp.co.norladex.elnolio.domain.repository.entity.Version;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.custom.CustomScrollView;
import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.co.norladex.elnolio.ui.launch.SplashFragment;
import jp.co.norladex.elnolio.ui.login.CommonAuthenticationWebViewFragment;
import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.map.CategoryListItem;
import jp.co.norladex.elnolio.ui.map.MapCategory;
import jp.co.norladex.elnolio.ui.map.MapFragment;
import jp.co.norladex.elnolio.ui.map.MapMode;

// Observer shared by several screens; target selects which screen's handling runs.
public final class ResultObserver implements Observer {
    /**
     * Selects the branch in onChanged. Any value other than 0 to 3 takes the map branch.
     */
    public final int target;
    /**
     * The screen the branch acts on. It is cast to MainActivity, HomeFragment, SplashFragment,
     * CommonAuthenticationWebViewFragment or MapFragment, matching target.
     */
    public final Object value;
    /**
     * Extra input for the branch: the user-info object for 0 and 3, a PreferenceStore for 1, a
     * Version for 2 and a Bundle for the map branch.
     */
    public final Object payload;

    /**
     * Stores the values without checks. A value of the wrong type for the target only fails, with
     * a ClassCastException, when onChanged first runs.
     */
    public ResultObserver(int i, Object obj, Object obj2) {
        this.target = i;
        this.value = obj;
        this.payload = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.target;
        switch (i) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.value;
                UserInfoIcoca userInfoIcoca = (UserInfoIcoca) this.payload;
                ResultState resultState = (ResultState) obj;
                // InitialState marks the start of the request, so the progress indicator stays
                // shown until a success or failure arrives.
                if (resultState instanceof InitialState) {
                    mainActivity.showProgress();
                } else if (resultState instanceof SuccessState) {
                    // Removing the activity's userInfoResult observers first, including this one,
                    // means later emissions are not handled here again.
                    mainActivity.getHomeViewModel().userInfoResult.removeObservers(mainActivity);
                    Pair pair = (Pair) ((SuccessState) resultState).data;
                    // The Pair's first value is compared with 400. Exactly 400 only hides
                    // progress, below 400 may open the response screen, and above 400 matches
                    // neither branch, so nothing more happens.
                    int intValue = ((Number) pair.getFirst()).intValue();
                    if (intValue == 400) {
                        mainActivity.hideProgress();
                    } else if (intValue < 400) {
                        mainActivity.hideProgress();
                        Object second = pair.getSecond();
                        // The second value is used only if it is a UserInfoResponse. Anything
                        // else, including null, ends the branch with progress already hidden.
                        UserInfoResponse userInfoResponse = second instanceof UserInfoResponse ? (UserInfoResponse) second : null;
                        if (userInfoResponse != null) {
                            ICOCASmartFragment icocaSmartFragment = ICOCASmartFragment.newInstance(userInfoIcoca, userInfoResponse, null, false);
                            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                            FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                            // The new fragment is added over R.id.constraint_layout rather than
                            // replacing its content, and no back-stack entry is recorded for the
                            // transaction.
                            backStackRecord.add(R.id.constraint_layout, icocaSmartFragment, "ICOCASmartFragment");
                            backStackRecord.commit();
                        }
                    }
                } else if (resultState instanceof FailureState) {
                    // Failure also detaches the observers and hides progress, with no message
                    // shown here.
                    mainActivity.getHomeViewModel().userInfoResult.removeObservers(mainActivity);
                    mainActivity.hideProgress();
                }
                return;
            }
            case 1: {
                HomeFragment homeFragment = (HomeFragment) this.value;
                PreferenceStore preferenceStore = (PreferenceStore) this.payload;
                PrefectureItem prefectureItem = (PrefectureItem) obj;
                // Code "0" shows the travel scroll view and hides the default one. Every other
                // code does the reverse and returns through the shorter path below.
                String code = prefectureItem.code;
                if (code.equals("0")) {
                    AreaSelectViewModel prefectureViewModel = homeFragment.getPrefectureViewModel();
                    // The loop picks the first BannerSize whose value equals the remote-config
                    // string. If none matches, for example an empty or unknown string, bannerSize
                    // stays null and ORIGINAL is used.
                    String bannerSizeValue = RemoteConfigManager.getString("travel_tab_banner_size");
                    BannerSize[] bannerSizes = BannerSize.values();
                    int length = bannerSizes.length;
                    int index = 0;
                    BannerSize bannerSize;
                    while (true) {
                        if (index >= length) {
                            bannerSize = null;
                            break;
                        }
                        bannerSize = bannerSizes[index];
                        if (bannerSize.value.equals(bannerSizeValue)) {
                            break;
                        }
                        index++;
                    }
                    prefectureViewModel.sortOrder = bannerSize == null ? BannerSize.ORIGINAL : bannerSize;
                    AreaSelectViewModel prefectureViewModel2 = homeFragment.getPrefectureViewModel();
                    // The trimmed string is stored only if non-empty, so whitespace-only config
                    // leaves areaName null.
                    String upperBanner = StringsKt.trim((CharSequence) RemoteConfigManager.getString("travel_tab_upper_banner")).toString();
                    prefectureViewModel2.areaName = upperBanner.length() <= 0 ? null : upperBanner;
                    homeFragment.getHomeViewModel().tabChanged.m(Unit.INSTANCE);
                    HomeBinding homeBinding = homeFragment.binding;
                    ((CustomScrollView) homeBinding.travelScrollView).setVisibility(0);
                    HomeBinding homeBinding2 = homeFragment.binding;
                    ((CustomScrollView) homeBinding2.defaultScrollView).setVisibility(4);
                    PrefectureItem selectedTab = homeFragment.getHomeViewModel().selectedTab;
                    // Only a change of tab code stores the new selection, scrolls the travel view
                    // to the top and sends the event. Selecting the same tab again only reapplies
                    // visibility.
                    if (!Objects.equals(selectedTab != null ? selectedTab.code : null, code)) {
                        homeFragment.getHomeViewModel().selectedTab = prefectureItem;
                        HomeBinding homeBinding3 = homeFragment.binding;
                        ((CustomScrollView) homeBinding3.travelScrollView).smoothScrollTo(0, 0);
                        SendEvent sendEvent = SendEvent.homeTabiwaTravelTabScreen;
                        Context context = homeFragment.requireContext();
                        String regionName = preferenceStore.getRegionName();
                        // The sort order sent is the BannerSize chosen above, so it reflects the
                        // current remote-config value.
                        String sortOrder = homeFragment.getPrefectureViewModel().sortOrder.value;
                        AreaSelectViewModel prefectureViewModel3 = homeFragment.getPrefectureViewModel();
                        String areaName = prefectureViewModel3.areaName;
                        // The last argument is TEST_PATTERN's value when an upper banner is set
                        // and ORIGINAL's value when areaName is null.
                        sendEvent.send(context, regionName, sortOrder,
                                (areaName != null ? BannerSize.TEST_PATTERN : BannerSize.ORIGINAL).value);
                    }
                    return;
                }
                HomeBinding homeBinding4 = homeFragment.binding;
                ((CustomScrollView) homeBinding4.travelScrollView).setVisibility(4);
                HomeBinding homeBinding5 = homeFragment.binding;
                ((CustomScrollView) homeBinding5.defaultScrollView).setVisibility(0);
                homeFragment.getHomeViewModel().tabChanged.m(Unit.INSTANCE);
                PrefectureItem selectedTab = homeFragment.getHomeViewModel().selectedTab;
                // Same rule as the travel tab: a new code is stored and the default view scrolls
                // back to the top, while a repeated code changes nothing here.
                if (!Objects.equals(selectedTab != null ? selectedTab.code : null, code)) {
                    homeFragment.getHomeViewModel().selectedTab = prefectureItem;
                    HomeBinding homeBinding6 = homeFragment.binding;
                    ((CustomScrollView) homeBinding6.defaultScrollView).smoothScrollTo(0, 0);
                }
                return;
            }
            case 2: {
                SplashFragment splashFragment = (SplashFragment) this.value;
                Version version = (Version) this.payload;
                ResultState resultState = (ResultState) obj;
                // InitialState is ignored in this branch. Only success and failure act.
                if (!(resultState instanceof InitialState)) {
                    if (resultState instanceof SuccessState) {
                        // Detaching observers before writing means a repeated success on the same
                        // LiveData does not write the preference again.
                        splashFragment.getViewModel().clientResult.removeObservers(splashFragment.getViewLifecycleOwner());
                        Context context = splashFragment.requireContext();
                        String clientId = ((Client) ((SuccessState) resultState).data).getClientId();
                        // A null client ID is replaced by a fixed default string, so the key is
                        // always written.
                        String storedClientId = clientId == null ? "YOUR_CLIENT_ID" : clientId;
                        SharedPreferences preferences;
                        try {
                            // getOrCreate returns an existing AES256-GCM master key or creates one
                            // in the Android Keystore. The preferences file then encrypts keys
                            // with AES256-SIV and values with AES256-GCM.
                            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                            preferences = EncryptedSharedPreferences.create("secret_shared_prefs_elnolio",
                                    masterKeyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                        } catch (GeneralSecurityException | IOException e) {
                            // Keystore or file errors leave onChanged as an unchecked exception,
                            // so neither the write nor checkTermsAndProceed runs.
                            throw new RuntimeException(e);
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("CLIENT_ID", storedClientId);
                        // apply commits to memory at once and to disk asynchronously, so the value
                        // can be read back before checkTermsAndProceed runs even if it is not yet
                        // on disk.
                        editor.apply();
                        splashFragment.checkTermsAndProceed(version.getTermsVersion());
                    } else if (resultState instanceof FailureState) {
                        Context context = splashFragment.requireContext();
                        Throwable th = ((FailureState) resultState).error;
                        // Only the error message E_002 shows the short toast (length 0) and may
                        // pop the screen. Other messages go straight to the shared handler.
                        if ("E_002".equals(th.getMessage())) {
                            Toast.makeText(context, R.string.error_api_res_failure_012, 0).show();
                            // The observer is removed and the screen popped only when
                            // the splash fragment's manager holds back-stack entries.
                            if (splashFragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                                splashFragment.getViewModel().clientResult.removeObservers(splashFragment.getViewLifecycleOwner());
                                splashFragment.getViewModel().clientResult.removeObservers(splashFragment.getViewLifecycleOwner());
                                androidx.navigation.fragment.NavHostFragment.findNavController(splashFragment).popBackStack();
                            }
                        }
                        // Runs for every failure, after any E_002 handling, even when the back
                        // stack was just popped.
                        UiUtils.handleApiError(splashFragment, th, 1);
                    }
                }
                return;
            }
            case 3: {
                CommonAuthenticationWebViewFragment commonAuthenticationWebViewFragment = (CommonAuthenticationWebViewFragment) this.value;
                UserInfoIcoca userInfoIcoca = (UserInfoIcoca) this.payload;
                ResultState resultState = (ResultState) obj;
                // At the start of the request this branch hides progress on the host, and any host
                // that is not a LoginActivity is skipped.
                if (resultState instanceof InitialState) {
                    FragmentActivity fragmentActivity = commonAuthenticationWebViewFragment.getActivity();
                    LoginActivity loginActivity = fragmentActivity instanceof LoginActivity ? (LoginActivity) fragmentActivity : null;
                    if (loginActivity != null) {
                        loginActivity.hideProgress();
                    }
                } else if (resultState instanceof SuccessState) {
                    // Detaches observers bound to this fragment's view lifecycle, so only one
                    // success is handled.
                    commonAuthenticationWebViewFragment.getViewModel().userInfoResult.removeObservers(commonAuthenticationWebViewFragment.getViewLifecycleOwner());
                    Pair pair = (Pair) ((SuccessState) resultState).data;
                    int intValue = ((Number) pair.getFirst()).intValue();
                    // A status of exactly 400 shows progress, shows the failure toast, starts
                    // MainActivity and finishes the current activity.
                    if (intValue == 400) {
                        FragmentActivity fragmentActivity = commonAuthenticationWebViewFragment.getActivity();
                        LoginActivity loginActivity = fragmentActivity instanceof LoginActivity ? (LoginActivity) fragmentActivity : null;
                        if (loginActivity != null) {
                            loginActivity.showProgress();
                        }
                        Activity activity = commonAuthenticationWebViewFragment.getActivity();
                        Toast.makeText(activity, R.string.error_api_res_failure_012, 0).show();
                        // startActivity and finish each check the activity for null on their own,
                        // so a detached fragment skips both.
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        }
                        if (activity != null) {
                            activity.finish();
                        }
                    } else if (intValue < 400) {
                        // Below 400, the result is sent back only when the host is a
                        // LoginActivity. For any other host this branch does nothing.
                        FragmentActivity fragmentActivity = commonAuthenticationWebViewFragment.getActivity();
                        LoginActivity loginActivity = fragmentActivity instanceof LoginActivity ? (LoginActivity) fragmentActivity : null;
                        if (loginActivity != null) {
                            loginActivity.showProgress();
                            UserInfoResponse userInfoResponse = null;
                            Object second = pair.getSecond();
                            if (second instanceof UserInfoResponse) {
                                userInfoResponse = (UserInfoResponse) second;
                            }
                            // A missing or wrongly typed response takes the same toast, restart
                            // and finish path as status 400.
                            if (userInfoResponse == null) {
                                Activity activity = commonAuthenticationWebViewFragment.getActivity();
                                Toast.makeText(activity, R.string.error_api_res_failure_012, 0).show();
                                if (activity != null) {
                                    activity.startActivity(new Intent(activity, MainActivity.class));
                                }
                                if (activity != null) {
                                    activity.finish();
                                }
                            } else {
                                // The user-info input and the response are returned to the caller
                                // with result code 1, and the login activity closes.
                                Intent intent = new Intent();
                                intent.setAction("jp.co.norladex.elnolio.ICOCA_SMART_RECEIVER");
                                intent.putExtra("USER_INFO_ICOCA", userInfoIcoca);
                                intent.putExtra("USER_INFO_RESPONSE", userInfoResponse);
                                loginActivity.setResult(1, intent);
                                loginActivity.finish();
                            }
                        }
                    }
                } else if (resultState instanceof FailureState) {
                    // Failure takes the same path as a 400: show progress, toast, start
                    // MainActivity and finish. Observers are not detached here.
                    FragmentActivity fragmentActivity = commonAuthenticationWebViewFragment.getActivity();
                    LoginActivity loginActivity = fragmentActivity instanceof LoginActivity ? (LoginActivity) fragmentActivity : null;
                    if (loginActivity != null) {
                        loginActivity.showProgress();
                    }
                    Activity activity = commonAuthenticationWebViewFragment.getActivity();
                    Toast.makeText(activity, R.string.error_api_res_failure_012, 0).show();
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                MapFragment mapFragment = (MapFragment) this.value;
                Bundle bundle = (Bundle) this.payload;
                // This is the region selected in "elnolioData". A missing or empty value is treated
                // as "10", and every read below uses the same default.
                String string = mapFragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_ID_SELECTED.name(), "");
                String str = (string == null || string.length() == 0) ? "10" : string;
                // The pending query holds the last region applied. A different region clears the
                // current location, sets zoom to 15 and empties the pins with an empty
                // SuccessState rather than an error.
                if (!Objects.equals(mapFragment.getMapViewModel().getPendingQuery(), str)) {
                    mapFragment.getMapViewModel().setPendingQuery(str);
                    mapFragment.getMapViewModel().setCurrentLocation(null);
                    mapFragment.getMapViewModel().zoomLevel = 15;
                    mapFragment.getMapViewModel().pinsLiveData.m(new SuccessState(CollectionsKt.emptyList()));
                    // The category views are touched only when the array and its slot 1 are
                    // non-null. The grid then scrolls to the top and the card in slot 1 is
                    // reselected through updateCategorySelection.
                    if (mapFragment.categoryViews != null) {
                        CardGridBinding cardGridBinding = mapFragment.binding;
                        cardGridBinding.scrollView.scrollTo(0, 0);
                        Triple[] tripleArr = mapFragment.categoryViews;
                        if (tripleArr[1] != null) {
                            Triple[] tripleArr2 = mapFragment.categoryViews;
                            CardView cardView = (CardView) tripleArr2[1].getFirst();
                            Triple[] tripleArr3 = mapFragment.categoryViews;
                            mapFragment.updateCategorySelection(cardView, tripleArr3, MapCategoryKind.values());
                        }
                    }
                }
                // title10 is shown only in purpose mode for region 40 with a transportation
                // category selected, and there menuButton is hidden instead. Visibility 8 is GONE.
                if (mapFragment.getMapViewModel().getMapMode() == MapMode.purpose) {
                    if (str.equals("40")) {
                        // restoreCategory runs before the selected category is read, so the check
                        // sees the restored value.
                        mapFragment.restoreCategory();
                        if (mapFragment.getMapViewModel().getSelectedCategory() != MapCategory.transportation_2 && mapFragment.getMapViewModel().getSelectedCategory() != MapCategory.transportation_1) {
                            CardGridBinding cardGridBinding2 = mapFragment.binding;
                            cardGridBinding2.title10.setVisibility(8);
                            CardGridBinding cardGridBinding3 = mapFragment.binding;
                            cardGridBinding3.menuButton.setVisibility(0);
                        } else {
                            CardGridBinding cardGridBinding4 = mapFragment.binding;
                            cardGridBinding4.title10.setVisibility(0);
                            CardGridBinding cardGridBinding5 = mapFragment.binding;
                            cardGridBinding5.menuButton.setVisibility(8);
                        }
                    } else {
                        // Outside region 40 or outside purpose mode, title10 is hidden and
                        // menuButton keeps whatever visibility it had.
                        CardGridBinding cardGridBinding6 = mapFragment.binding;
                        cardGridBinding6.title10.setVisibility(8);
                    }
                } else {
                    CardGridBinding cardGridBinding7 = mapFragment.binding;
                    cardGridBinding7.title10.setVisibility(8);
                }
                // The region is read again with the same "10" default. Regions 30 and 40 show
                // card5 and hide card4, and every other region, including the default, shows card4
                // instead.
                String string2 = mapFragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_ID_SELECTED.name(), "");
                String str2 = (string2 == null || string2.length() == 0) ? "10" : string2;
                boolean showAlternateCard = str2.equals("30");
                if (!showAlternateCard) {
                    String string3 = mapFragment.requireContext().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_ID_SELECTED.name(), "");
                    String str3 = (string3 == null || string3.length() == 0) ? "10" : string3;
                    showAlternateCard = str3.equals("40");
                }
                if (showAlternateCard) {
                    CardGridBinding cardGridBinding8 = mapFragment.binding;
                    cardGridBinding8.card4.setVisibility(8);
                    CardGridBinding cardGridBinding9 = mapFragment.binding;
                    cardGridBinding9.card5.setVisibility(0);
                } else {
                    CardGridBinding cardGridBinding8 = mapFragment.binding;
                    cardGridBinding8.card4.setVisibility(0);
                    CardGridBinding cardGridBinding9 = mapFragment.binding;
                    cardGridBinding9.card5.setVisibility(8);
                }
                MapViewModel mapViewModel = mapFragment.getMapViewModel();
                // spotList is cleared and refilled in place, so anything already holding this list
                // sees the new contents.
                ArrayList arrayList = mapViewModel.spotList;
                arrayList.clear();
                // This read goes through the view model's application context but uses the same
                // file, key and "10" default as the reads above.
                String string4 = mapViewModel.getApplication().getApplicationContext().getSharedPreferences("elnolioData", 0).getString(PrefKey.REGION_ID_SELECTED.name(), "");
                String str4 = (string4 == null || string4.length() == 0) ? "10" : string4;
                // Items are appended in a fixed order, each section entry before its items.
                // Regions 10 and 20 also get informationoffice, okonomiyaki, chinese, caffe, bar,
                // traffic, car, cycle, convenienceStore, shopping, sectionSonota, hotel, onsen,
                // wifi and locker. Region 30 gets foodChinese, car, cycle, transportOther,
                // shoppingGift, shoppingOther, sectionHotel and hotel.
                arrayList.add(CategoryListItem.sectionSightseeing);
                arrayList.add(CategoryListItem.experience);
                arrayList.add(CategoryListItem.v);
                if (CollectionsKt.listOf("10", "20").contains(str4)) {
                    arrayList.add(CategoryListItem.informationoffice);
                }
                arrayList.add(CategoryListItem.sectionGourmet);
                if (CollectionsKt.listOf("10", "20").contains(str4)) {
                    arrayList.add(CategoryListItem.okonomiyaki);
                }
                arrayList.add(CategoryListItem.washoku);
                arrayList.add(CategoryListItem.yoshoku);
                if (CollectionsKt.listOf("10", "20").contains(str4)) {
                    arrayList.add(CategoryListItem.chinese);
                }
                if (CollectionsKt.listOf("10", "20").contains(str4)) {
                    arrayList.add(CategoryListItem.caffe);
                    arrayList.add(CategoryListItem.bar);
                }
                if (CollectionsKt.listOf("30", "40").contains(str4)) {
                    arrayList.add(CategoryListItem.foodChinese);
                }
                arrayList.add(CategoryListItem.sonota);
                arrayList.add(CategoryListItem.sectionTraffic);
                if (CollectionsKt.listOf("10", "20").contains(str4)) {
                    arrayList.add(CategoryListItem.traffic);
                }
                // car and cycle are added for regions 10, 20 and 30 but not 40. This is the only
                // difference between the lists for 30 and 40.
                if (CollectionsKt.listOf("30", "10", "20").contains(str4)) {
                    arrayList.add(CategoryListItem.car);
                    arrayList.add(CategoryListItem.cycle);
                }
                if (CollectionsKt.listOf("30", "40").contains(str4)) {
                    arrayList.add(CategoryListItem.transportOther);
                }
                arrayList.add(CategoryListItem.sectionShopping);
                if (CollectionsKt.listOf("10", "20").contains(str4)) {
                    arrayList.add(CategoryListItem.convenienceStore);
                    arrayList.add(CategoryListItem.shopping);
                    arrayList.add(CategoryListItem.sectionSonota);
                }
                if (str4.equals("30")) {
                    arrayList.add(CategoryListItem.shoppingGift);
                    arrayList.add(CategoryListItem.shoppingOther);
                    arrayList.add(CategoryListItem.sectionHotel);
                }
                if (CollectionsKt.listOf("30", "10", "20").contains(str4)) {
                    arrayList.add(CategoryListItem.hotel);
                }
                // Region 40 is left out of the hotel check above and adds its shopping and hotel
                // entries here, so they end up in the same order as for region 30. A region
                // outside the four codes gets only the unconditional entries.
                if (str4.equals("40")) {
                    arrayList.add(CategoryListItem.shoppingGift);
                    arrayList.add(CategoryListItem.shoppingOther);
                    arrayList.add(CategoryListItem.sectionHotel);
                    arrayList.add(CategoryListItem.hotel);
                }
                if (CollectionsKt.listOf("10", "20").contains(str4)) {
                    arrayList.add(CategoryListItem.onsen);
                    arrayList.add(CategoryListItem.wifi);
                    arrayList.add(CategoryListItem.locker);
                }
                Context context = mapFragment.requireContext();
                // Fine location is checked before coarse. checkSelfPermission returns 0 when
                // granted, so any other result moves on to the next permission.
                Iterator it = CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").iterator();
                // The first granted location permission decides; without one the region center is used.
                while (true) {
                    if (it.hasNext()) {
                        if (ContextCompat.checkSelfPermission(context, (String) it.next()) != 0) {
                            continue;
                        }
                        // A granted permission with GPS disabled leaves this if and reaches
                        // applyRegionCenter, without trying the remaining permission.
                        if (mapFragment.getMapViewModel().isGpsEnabled()) {
                            MapViewModel locationViewModel = mapFragment.getMapViewModel();
                            // A new MutableLiveData replaces the old one before it is observed, so
                            // the new observer starts with no value and gets no earlier location.
                            locationViewModel.setLocationLiveData(new MutableLiveData());
                            mapFragment.getMapViewModel().getLocationLiveData().observe(mapFragment.getViewLifecycleOwner(), new LiveDataObserver(mapFragment, 3));
                            // The search starts only after the observer is attached, so its result
                            // reaches the LiveDataObserver built with target 3.
                            mapFragment.getMapViewModel().startLocationSearch();
                            break;
                        }
                    }
                    mapFragment.getMapViewModel().applyRegionCenter();
                    break;
                }
                CardGridBinding cardGridBinding10 = mapFragment.binding;
                // layout1 is set to GONE before the map is initialized, and pinInfoList is
                // replaced by a new empty list afterwards.
                cardGridBinding10.layout1.setVisibility(8);
                mapFragment.initializeMap();
                MapViewModel pinViewModel = mapFragment.getMapViewModel();
                pinViewModel.pinInfoList = new ArrayList<>();
                // With GPS on, the web map drops its present-location pin and sets a new one at
                // the fallback location.
                if (mapFragment.getMapViewModel().isGpsEnabled()) {
                    CardGridBinding cardGridBinding11 = mapFragment.binding;
                    cardGridBinding11.webView.loadUrl("javascript:deletePresentLocationPin();");
                    CardGridBinding cardGridBinding12 = mapFragment.binding;
                    // The coordinates are concatenated into the script text. For example, latitude
                    // 1.5 and longitude 2.5 produce setPresentLocation(1.5, 2.5);
                    cardGridBinding12.webView.loadUrl("javascript:setPresentLocation(" + mapFragment.getMapViewModel().getFallbackLocation().getLatitude() + ", "
                            + mapFragment.getMapViewModel().getFallbackLocation().getLongitude() + ");");
                }
                return;
            }
        }
    }
}

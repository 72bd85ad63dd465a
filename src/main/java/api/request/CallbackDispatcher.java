/*
 * Holds sixteen numbered callback bodies and a default in one Function1, chosen by the final type
 * field set at construction. Each instance captures a target and an extra object, and invoke casts
 * them to whatever its case needs. Most cases react to a ResultState from an async call:
 * InitialState shows progress, SuccessState continues the flow, and FailureState hides progress
 * and then either opens LoginActivity or shows a choice dialog, depending on the parsed
 * ApiErrorCode. Other cases handle WebView back presses, navigation options and back stack
 * entries, themed colors read from a TypedArray, and completion of workers, DataStore actors and
 * future completers. Two reflective helpers reach a private field and a protected method that
 * cases 8 and 13 rely on.
 */
package api.request;

import kotlinx.coroutines.CompletableDeferred;

import app.campaign.ViewModelSupplier;
import app.error.ApiErrorCode;
import app.home.areainfo.SpecialProjectListFragment;
import app.home.areainfo.SpecialProjectSource;
import app.home.information.PagerSelectRunnable;
import app.map.MapCategoryKind;
import app.map.MapFragmentAccessor;
import app.map.MapViewModel;
import app.picker.ViewUtils;
import app.ui.binding.CardGridBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.SettingsBinding;
import app.ui.colors.CardColorBinding;
import app.ui.colors.TextColorBinding;
import app.webview.WebUtils;
import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.LoginStatus;
import app.web.bridge.PreferenceStore;
import app.web.bridge.PrefKey;
import app.web.bridge.ResultState;
import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.SuccessState;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.T_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.entity.SpecialCategory;
import jp.co.norladex.elnolio.domain.repository.entity.SpecialItem;
import jp.co.norladex.elnolio.domain.repository.entity.SpecialProject;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.co.norladex.elnolio.ui.home.notification.NotificationTabFragment;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.map.MapFragment;
import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment;
import jp.co.norladex.elnolio.ui.reservation.ReservationTaxiWebViewFragment;

/**
 * Lambda is built with arity 1 in both constructors, matching the single argument invoke takes.
 * invoke returns Unit.INSTANCE in every case except 13, which returns a back stack entry or null.
 */
public final class CallbackDispatcher extends Lambda implements Function1 {
    // Selects which callback body invoke runs.
    public final int type;
    /**
     * The object each case acts on, such as an activity, fragment, WebView, handler or binding.
     * Its required class depends on type, and a mismatch shows up only as a ClassCastException
     * inside invoke.
     */
    public final Object target;
    /**
     * Second captured object whose meaning also depends on type, for example the NavController in
     * case 0, the Runnable in case 3 or the Future in case 7.
     */
    public final Object extra;

    /**
     * General constructor. The caller must pair type with a target and extra of the classes that
     * case casts to.
     */
    public CallbackDispatcher(int type, Object target, Object extra) {
        super(1);
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Shortcut for case 4: the fragment becomes target, and the callback run on SuccessState
     * becomes extra, stored as a Lambda.
     */
    public CallbackDispatcher(HomeFragment homeFragment, Function0 function0) {
        super(1);
        this.type = 4;
        this.target = homeFragment;
        this.extra = (Lambda) function0;
    }

    /**
     * Runs the body for type on obj. Each case casts obj itself, so obj's required class varies: a
     * ResultState, an OnBackPressedCallback, a Throwable, a TypedArray, a NavOptionsBuilder or a
     * NavBackStackEntry.
     */
    @Override
    public final Object invoke(Object obj) {
        // Shared result slot reused by several cases: the MainActivity in case 4, the matched
        // project in case 5 and the new back stack entry in case 13. It stays null when nothing is
        // found.
        Object obj2 = null;
        // Holds the SuccessState payload only when that payload is a Boolean; any other payload
        // leaves it null.
        Boolean bool = null;
        switch (this.type) {
            // Case 0 hands the whole auth state to MainActivity.handleAuthState, along with the
            // NavController from extra.
            case 0:
                ResultState resultState = (ResultState) obj;
                Intrinsics.checkNotNullParameter(resultState, "status");
                MainActivity.handleAuthState((MainActivity) this.target, resultState, (androidx.navigation.NavController) this.extra);
                return Unit.INSTANCE;
            // Case 1 drives the side menu from a login check result, with the NavigationView in
            // extra.
            case 1:
                ResultState resultState2 = (ResultState) obj;
                NavigationView navigationView = (NavigationView) this.extra;
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(resultState2, "result");
                // InitialState only shows the left panel's progress view (0 is View.VISIBLE).
                // mainBinding must already be set, or the Kotlin uninitialized-property exception
                // is thrown.
                if (resultState2 instanceof InitialState) {
                    SettingsBinding settingsBinding2 = mainActivity.mainBinding;
                    if (settingsBinding2 != null) {
                        ((ProgressBinding) settingsBinding2.leftPanel).root.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                } else if (resultState2 instanceof SuccessState) {
                    Object obj3 = ((SuccessState) resultState2).data;
                    if (obj3 instanceof Boolean) {
                        bool = (Boolean) obj3;
                    }
                    // There are three outcomes. False clears the session and shows the guest menu.
                    // True for a new member shows the new-member menu. True otherwise loads member
                    // data. A non-Boolean payload leaves bool null and only switches to the guest
                    // menu, leaving the progress view as it is.
                    if (bool != null) {
                        if (!bool.booleanValue()) {
                            SettingsBinding settingsBinding3 = mainActivity.mainBinding;
                            if (settingsBinding3 != null) {
                                ((ProgressBinding) settingsBinding3.leftPanel).root.setVisibility(8);
                                ElnolioUiUtils.clearSession(mainActivity);
                                mainActivity.updateMenuForLogin(LoginStatus.GUEST);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                        } else if (ElnolioUiUtils.isNewMember(mainActivity)) {
                            SettingsBinding settingsBinding4 = mainActivity.mainBinding;
                            if (settingsBinding4 != null) {
                                ((ProgressBinding) settingsBinding4.leftPanel).root.setVisibility(8);
                                mainActivity.updateMenuForLogin(LoginStatus.NewMember);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                        } else {
                            MenuViewModel appViewModel = mainActivity.getViewModel();
                            // A fresh E_2 replaces resultData before observing, so the
                            // MainResultObserver attaches to the new instance rather than one left
                            // from an earlier login check.
                            androidx.lifecycle.E_2 resultData = new androidx.lifecycle.E_2();
                            appViewModel.resultData = resultData;
                            mainActivity.getViewModel().resultData.f(mainActivity, new MainResultObserver(mainActivity, navigationView));
                            MenuViewModel appViewModel2 = mainActivity.getViewModel();
                            // The MainSuspendBlock is passed with the view model to G6.y_2.o. This
                            // branch does not hide the progress view itself.
                            G6.y_2.o(T_2.i(appViewModel2), null, 0, new MainSuspendBlock(mainActivity, appViewModel2, null, 0), 3);
                        }
                    } else {
                        mainActivity.updateMenuForLogin(LoginStatus.GUEST);
                    }
                } else if (resultState2 instanceof FailureState) {
                    SettingsBinding settingsBinding5 = mainActivity.mainBinding;
                    if (settingsBinding5 != null) {
                        ((ProgressBinding) settingsBinding5.leftPanel).root.setVisibility(8);
                        mainActivity.updateMenuForLogin(LoginStatus.GUEST);
                        String message = ((FailureState) resultState2).throwable.getMessage();
                        if (message != null) {
                            ApiErrorCode parseAuthError = WebUtils.parseAuthError(message);
                            if (parseAuthError != null) {
                                // If the result of k6.k_2.g0 over TOKEN_EXPIRED and NOT_LOGIN
                                // contains the parsed code, LoginActivity is started with request
                                // code 1. Any other code opens a choice dialog on the activity's
                                // fragment manager, with null as the last argument.
                                if (k6.k_2.g0(new ApiErrorCode[]{ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN}).contains(parseAuthError)) {
                                    mainActivity.startActivityForResult(new Intent(mainActivity, LoginActivity.class), 1);
                                } else {
                                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                                    ViewUtils.showChoiceDialog(mainActivity, supportFragmentManager, parseAuthError, null);
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // The receiving callback is only null-checked. It is not disabled here, so it
                // keeps taking later back presses.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                WebView webView = (WebView) this.target;
                // Back steps through the WebView history first. Only when there is none is zoom
                // switched off and the press passed on to the NavController.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    webView.getSettings().setSupportZoom(false);
                    webView.getSettings().setBuiltInZoomControls(false);
                    NavHostFragment.findNavController((Fragment) this.extra).popBackStack();
                }
                return Unit.INSTANCE;
            // Case 3 removes the pending Runnable in extra from the handler in target; obj is
            // ignored.
            case 3:
                ((android.os.Handler) this.target).removeCallbacks((Runnable) this.extra);
                return Unit.INSTANCE;
            // Case 4 gives HomeFragment the same flow as case 1's failure path. InitialState shows
            // the host activity's progress, and SuccessState runs the stored callback without
            // hiding progress here.
            case 4:
                ResultState resultState3 = (ResultState) obj;
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(resultState3, "result");
                if (resultState3 instanceof InitialState) {
                    FragmentActivity activity = homeFragment.getActivity();
                    // When the host activity is missing or of another class, obj2 stays null and
                    // no progress call is made.
                    if (activity instanceof MainActivity) {
                        obj2 = (MainActivity) activity;
                    }
                    if (obj2 != null) {
                        ((MainActivity) obj2).showProgress();
                    }
                } else if (resultState3 instanceof SuccessState) {
                    ((Function0) (Lambda) this.extra).invoke();
                } else if (resultState3 instanceof FailureState) {
                    FragmentActivity activity2 = homeFragment.getActivity();
                    if (activity2 instanceof MainActivity) {
                        obj2 = (MainActivity) activity2;
                    }
                    if (obj2 != null) {
                        ((MainActivity) obj2).hideProgress();
                    }
                    String message2 = ((FailureState) resultState3).throwable.getMessage();
                    if (message2 != null) {
                        ApiErrorCode parseAuthError2 = WebUtils.parseAuthError(message2);
                        if (parseAuthError2 != null) {
                            // This is the same code check as in case 1, but LoginActivity is
                            // started from the fragment so the result is delivered to it. The
                            // dialog gets the fragment's child manager, with
                            // ViewModelSupplier.UNIT_INSTANCE as its last argument.
                            if (k6.k_2.g0(new ApiErrorCode[]{ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN}).contains(parseAuthError2)) {
                                homeFragment.startActivityForResult(new Intent(homeFragment.requireContext(), LoginActivity.class), 1);
                            } else {
                                Context requireContext = homeFragment.requireContext();
                                FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                                ViewUtils.showChoiceDialog(requireContext, childFragmentManager, parseAuthError2, ViewModelSupplier.UNIT_INSTANCE);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            // Case 5 handles a tap on a special item. The source in extra selects which analytics
            // event is sent.
            case 5:
                SpecialItem specialItem = (SpecialItem) obj;
                SpecialProjectSource specialProjectSource = (SpecialProjectSource) this.extra;
                Intrinsics.checkNotNullParameter(specialItem, "item");
                SpecialProjectListFragment specialProjectListFragment = (SpecialProjectListFragment) this.target;
                ArrayList arrayList = specialProjectListFragment.specialProjects;
                int size = arrayList.size();
                int i = 0;
                // Linear search for the first project whose items contain the tapped item, using
                // the items' equals. With duplicates, the earliest project wins.
                while (true) {
                    if (i >= size) {
                        obj2 = null;
                        break;
                    }
                    Object obj4 = arrayList.get(i);
                    i++;
                    if (((SpecialProject) obj4).getItems().contains(specialItem)) {
                        obj2 = obj4;
                        break;
                    }
                }
                SpecialProject specialProject = (SpecialProject) obj2;
                SpecialCategory specialCategory;
                String str;
                // The category name falls back to an empty string when no project matches or when
                // its category or name is null. For example, an item listed under no project still
                // sends ordinal-1 events with "" as the last argument.
                if (specialProject == null || (specialCategory = specialProject.getCategory()) == null || (str = specialCategory.getName()) == null) {
                    str = "";
                }
                // Region fallback used whenever the stored REGION_NAME_SELECTED value is null or
                // empty.
                String str2 = "せとうち";
                // Tabiwa tickets open the in-app e-ticket screen and return early; other items go
                // on to the link branch below.
                if (specialItem.isTabiwaTicket()) {
                    Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                    String str3 = specialItem.getTicketContentsId();
                    if (str3 != null) {
                        // Only ordinals 0 and 1 send an event. Ordinal 0 sends the ticket id and
                        // region, and ordinal 1 adds the prefecture name and category name. Any
                        // other source sends nothing but still navigates.
                        int ordinal = specialProjectSource.ordinal();
                        if (ordinal == 0) {
                            SendEvent sendEvent = SendEvent.homeTabiwaTravelTabKodawariInternal;
                            Context requireContext2 = specialProjectListFragment.requireContext();
                            Context applicationContext = specialProjectListFragment.requireContext().getApplicationContext();
                            PrefKey prefKey = PrefKey.REGION_NAME_SELECTED;
                            String string = applicationContext.getSharedPreferences("elnolioData", 0).getString(prefKey.name(), "");
                            sendEvent.send(requireContext2, str3, (string != null && string.length() != 0) ? string : str2);
                        } else if (ordinal == 1) {
                            SendEvent sendEvent2 = SendEvent.homePrefectureTabKodawariBannerInternal;
                            Context requireContext3 = specialProjectListFragment.requireContext();
                            String prefectureName = new PreferenceStore(specialProjectListFragment.requireContext()).getPrefectureName();
                            Context applicationContext2 = specialProjectListFragment.requireContext().getApplicationContext();
                            PrefKey prefKey2 = PrefKey.REGION_NAME_SELECTED;
                            String string2 = applicationContext2.getSharedPreferences("elnolioData", 0).getString(prefKey2.name(), "");
                            sendEvent2.send(requireContext3, str3, prefectureName, (string2 != null && string2.length() != 0) ? string2 : str2, str);
                        }
                        // ticket_id is added only when the item has a contents id. With a null id,
                        // the screen is still opened with an empty parameter map.
                        linkedHashMap.put("ticket_id", str3);
                    }
                    // The Bundle carries the screen id and a WebParameterData wrapping the map,
                    // for the destination of action_home_to_tabiwa_etickets_detail.
                    Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("screenId", "eTicketDetails"), new Pair("parameter", new WebParameterData(linkedHashMap))});
                    NavHostFragment.findNavController(specialProjectListFragment).navigate(R.id.action_home_to_tabiwa_etickets_detail, bundle, null);
                    return Unit.INSTANCE;
                }
                // Non-ticket items do nothing without a link. With one, the event for the source
                // is sent first, then the link opens using the item's display format, with false
                // as the last argument.
                String str4 = specialItem.getLink();
                if (str4 != null) {
                    int ordinal2 = specialProjectSource.ordinal();
                    if (ordinal2 == 0) {
                        SendEvent sendEvent3 = SendEvent.homeTabiwaTravelTabKodawariNta;
                        Context requireContext4 = specialProjectListFragment.requireContext();
                        Context applicationContext3 = specialProjectListFragment.requireContext().getApplicationContext();
                        PrefKey prefKey3 = PrefKey.REGION_NAME_SELECTED;
                        String string3 = applicationContext3.getSharedPreferences("elnolioData", 0).getString(prefKey3.name(), "");
                        sendEvent3.send(requireContext4, str4, (string3 != null && string3.length() != 0) ? string3 : str2);
                    } else if (ordinal2 == 1) {
                        SendEvent sendEvent4 = SendEvent.homePrefectureTabKodawariBannerNta;
                        Context requireContext5 = specialProjectListFragment.requireContext();
                        String prefectureName2 = new PreferenceStore(specialProjectListFragment.requireContext()).getPrefectureName();
                        Context applicationContext4 = specialProjectListFragment.requireContext().getApplicationContext();
                        PrefKey prefKey4 = PrefKey.REGION_NAME_SELECTED;
                        String string4 = applicationContext4.getSharedPreferences("elnolioData", 0).getString(prefKey4.name(), "");
                        sendEvent4.send(requireContext5, str4, prefectureName2, (string4 != null && string4.length() != 0) ? string4 : str2, str);
                    }
                    ElnolioUiUtils.openLink(specialProjectListFragment, specialItem.getDisplayFormat(), str4, false);
                }
                return Unit.INSTANCE;
            // Case 6 selects a pager page only while the notification view model has no
            // information list value yet.
            case 6:
                Integer num = (Integer) obj;
                if (((NotificationTabFragment) this.target).getNotificationViewModel().informationList.getValue() == null) {
                    ViewPager2 viewPager2 = (ViewPager2) this.extra;
                    // Posting defers the selection to the ViewPager2's message queue instead of
                    // running it inside this callback. num and 1 are passed to PagerSelectRunnable
                    // unchanged.
                    viewPager2.post(new PagerSelectRunnable(viewPager2, num, 1));
                }
                return Unit.INSTANCE;
            case 7:
                // The throwable may be null; a null or any other throwable skips the stop and goes
                // straight to the cancel.
                Throwable th = (Throwable) obj;
                // Only a WorkerStoppedException stops the target, with its reason. extra is always cancelled
                // afterwards, without interrupting it.
                if (th instanceof androidx.work.impl.WorkerStoppedException) {
                    ((androidx.work.ListenableWorker) this.target).stop(((androidx.work.impl.WorkerStoppedException) th).getReason());
                }
                ((java.util.concurrent.Future) this.extra).cancel(false);
                return Unit.INSTANCE;
            case 8:
                // Case 8 runs with the cause that ended the actor's scope. It notifies the target
                // callback, then fails every Update still queued, so no caller stays waiting on
                // its ack.
                Throwable th2 = (Throwable) obj;
                ((Function1) this.target).invoke(th2);
                kotlinx.coroutines.channels.Channel channel = messageQueueOf((androidx.datastore.core.SimpleActor) this.extra);
                // Closing before draining makes further sends fail while the queue is being
                // emptied.
                channel.close(th2);
                Unit received;
                do {
                    // poll returns null on an empty queue, which ends the loop; a Closed result is
                    // treated as empty too.
                    Object element = channel.isClosedForReceive() ? null : channel.poll();
                    if (element instanceof kotlinx.coroutines.channels.ChannelResult.Closed) {
                        element = null;
                    }
                    if (element == null) {
                        received = null;
                    } else {
                        androidx.datastore.core.Message message3 = (androidx.datastore.core.Message) element;
                        // Only Update messages carry an ack; other message kinds are dropped
                        // without action.
                        if (message3 instanceof androidx.datastore.core.Message.Update) {
                            CompletableDeferred ack = ((androidx.datastore.core.Message.Update) message3).getAck();
                            // A null cause still fails the ack, with a CancellationException, so
                            // updateData callers are released either way.
                            Throwable cause = th2 == null
                                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                    : th2;
                            ack.completeExceptionally(cause);
                        }
                        received = Unit.INSTANCE;
                    }
                } while (received != null);
                return Unit.INSTANCE;
            // Case 9 reacts to a category card tap on the map, with the tapped CardView in extra.
            case 9:
                ResultState resultState4 = (ResultState) obj;
                CardView cardView = (CardView) this.extra;
                MapFragment mapFragment = (MapFragment) this.target;
                Intrinsics.checkNotNullParameter(resultState4, "status");
                if (resultState4 instanceof InitialState) {
                    mapFragment.showProgress();
                } else if (resultState4 instanceof SuccessState) {
                    mapFragment.hideProgress();
                    int id = cardView.getId();
                    CardGridBinding binding = mapFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Only card1 requires login. When its SuccessState payload is Boolean false,
                    // LoginActivity opens with mapActivityRequestCode and the selection stays
                    // unchanged. A non-Boolean payload goes through.
                    if (id == binding.card1.getId()) {
                        Object obj5 = ((SuccessState) resultState4).data;
                        if ((obj5 instanceof Boolean) && !((Boolean) obj5).booleanValue()) {
                            mapFragment.startActivityForResult(new Intent(mapFragment.requireContext(), LoginActivity.class), mapFragment.mapActivityRequestCode);
                            return Unit.INSTANCE;
                        }
                    }
                    kotlin.Triple[] categoryViews = mapFragment.categoryViews;
                    Intrinsics.checkNotNull(categoryViews);
                    // The selection is updated across all category views and MapCategoryKind
                    // values. The page's markers are then deleted by script, and the pin list is
                    // reset to empty.
                    mapFragment.updateCategorySelection(cardView, categoryViews, MapCategoryKind.values());
                    CardGridBinding binding2 = mapFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.webView.loadUrl("javascript:deleteMarkers();");
                    MapViewModel mapViewModel = mapFragment.getMapViewModel();
                    ArrayList pinInfoList = new ArrayList<>();
                    mapViewModel.setPinInfoList(pinInfoList);
                    // With GPS enabled, the present-location pin is redrawn at the fallback
                    // location. For example, latitude 35.0 and longitude 135.0 give
                    // javascript:setPresentLocation(35.0, 135.0);.
                    if (mapFragment.getMapViewModel().isGpsEnabled()) {
                        CardGridBinding binding3 = mapFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        binding3.webView.loadUrl("javascript:deletePresentLocationPin();");
                        CardGridBinding binding4 = mapFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        binding4.webView.loadUrl("javascript:setPresentLocation(" + mapFragment.getMapViewModel().getFallbackLocation().getLatitude() + ", "
                                + mapFragment.getMapViewModel().getFallbackLocation().getLongitude() + ");");
                    }
                } else if (resultState4 instanceof FailureState) {
                    mapFragment.hideProgress();
                    String message4 = ((FailureState) resultState4).throwable.getMessage();
                    if (message4 != null) {
                        ApiErrorCode parseAuthError3 = WebUtils.parseAuthError(message4);
                        if (parseAuthError3 != null) {
                            // This is the same code check as in case 1, starting LoginActivity
                            // from the fragment with request code 1. The dialog is shown only
                            // while the fragment still has a context, with a MapFragmentAccessor
                            // built with 0.
                            if (k6.k_2.g0(new ApiErrorCode[]{ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN}).contains(parseAuthError3)) {
                                mapFragment.startActivityForResult(new Intent(mapFragment.requireContext(), LoginActivity.class), 1);
                            } else {
                                Context context = mapFragment.getContext();
                                if (context != null) {
                                    FragmentManager childFragmentManager2 = mapFragment.getChildFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                                    ViewUtils.showChoiceDialog(context, childFragmentManager2, parseAuthError3, new MapFragmentAccessor(mapFragment, 0));
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            // Case 10 gates the favorites pager on a login check: only a Boolean true payload sets
            // up the pager with the Bundle from extra.
            case 10:
                ResultState resultState5 = (ResultState) obj;
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.target;
                androidx.activity.result.ActivityResultLauncher loginLauncher = favoriteFragment.loginLauncher;
                Intrinsics.checkNotNullParameter(resultState5, "result");
                if (resultState5 instanceof SuccessState) {
                    Object obj6 = ((SuccessState) resultState5).data;
                    if (obj6 instanceof Boolean) {
                        bool = (Boolean) obj6;
                    }
                    // False, a non-Boolean payload or a FailureState all launch LoginActivity
                    // through loginLauncher; InitialState does nothing.
                    if (bool != null ? bool.booleanValue() : false) {
                        favoriteFragment.setupViewPager((Bundle) this.extra);
                    } else {
                        loginLauncher.launch(new Intent(favoriteFragment.requireContext(), LoginActivity.class));
                    }
                } else if (resultState5 instanceof FailureState) {
                    loginLauncher.launch(new Intent(favoriteFragment.requireContext(), LoginActivity.class));
                }
                return Unit.INSTANCE;
            // Case 11 repeats case 2 for the taxi reservation WebView, popping that fragment's
            // NavController when the history is empty.
            case 11:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                WebView webView3 = (WebView) this.target;
                if (webView3.canGoBack()) {
                    webView3.goBack();
                } else {
                    webView3.getSettings().setSupportZoom(false);
                    webView3.getSettings().setBuiltInZoomControls(false);
                    NavHostFragment.findNavController((ReservationTaxiWebViewFragment) this.extra).popBackStack();
                }
                return Unit.INSTANCE;
            // Case 12 fills the options for navigating to the destination in target, with the
            // NavController in extra.
            case 12:
                androidx.navigation.NavOptionsBuilder optionsBuilder = (androidx.navigation.NavOptionsBuilder) obj;
                androidx.navigation.NavController navController = (androidx.navigation.NavController) this.extra;
                Intrinsics.checkNotNullParameter(optionsBuilder, "$this$navOptions");
                // The enter and exit animations are always reset to 0, whatever the destination is.
                optionsBuilder.anim(anim -> {
                    anim.setEnter(0);
                    anim.setExit(0);
                    return Unit.INSTANCE;
                });
                androidx.navigation.NavDestination destination = (androidx.navigation.NavDestination) this.target;
                // Only a graph destination pops up to the start destination (inclusive), and only
                // when none of its ancestors is the current destination's parent.
                if (destination instanceof androidx.navigation.NavGraph) {
                    // getHierarchy yields the destination and then each parent up to the root, so
                    // the destination itself also counts as an ancestor.
                    for (androidx.navigation.NavDestination ancestor : kotlin.sequences.SequencesKt.asIterable(androidx.navigation.NavDestination.Companion.getHierarchy(destination))) {
                        androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
                        if (Intrinsics.areEqual(ancestor, currentDestination != null ? currentDestination.getParent() : null)) {
                            return Unit.INSTANCE;
                        }
                    }
                    // Popping up to the graph's start destination inclusively removes that
                    // destination and everything above it before the new one is added.
                    optionsBuilder.popUpTo(androidx.navigation.NavGraph.Companion.findStartDestination(navController.getGraph()).getId(), popUpTo -> {
                        popUpTo.setInclusive(true);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            // Case 13 navigates one back stack entry with the Navigator in target and the
            // NavOptions in extra, returning the entry to keep.
            case 13:
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj;
                androidx.navigation.Navigator navigator = (androidx.navigation.Navigator) this.target;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                androidx.navigation.NavDestination entryDestination = backStackEntry.getDestination();
                // A null destination or a null from navigate yields null, meaning the entry was
                // not navigated.
                if (entryDestination != null) {
                    androidx.navigation.NavDestination navigated = navigator.navigate(entryDestination, backStackEntry.getArguments(), (androidx.navigation.NavOptions) this.extra, null);
                    if (navigated != null) {
                        // When the navigator lands on the same destination, the original entry is
                        // reused. Otherwise a new entry is created for the destination it
                        // returned, with that destination's default arguments merged into the
                        // original ones.
                        if (navigated.equals(entryDestination)) {
                            obj2 = backStackEntry;
                        } else {
                            androidx.navigation.NavigatorState navigatorState = navigatorStateOf(navigator);
                            Bundle arguments = navigated.addInDefaultArgs(backStackEntry.getArguments());
                            obj2 = navigatorState.createBackStackEntry(navigated, arguments);
                        }
                    }
                }
                return obj2;
            // Case 14 applies themed text colors from a TypedArray to a text binding, using the
            // Context in extra.
            case 14:
                TypedArray typedArray = (TypedArray) obj;
                Intrinsics.checkNotNullParameter(typedArray, "it");
                TextColorBinding textColorBinding = (TextColorBinding) this.target;
                // Colors are read by attribute index: 3 for primary, 2 for secondary and tertiary,
                // and 7 for the three text views. A missing entry gives a null ColorStateList.
                textColorBinding.primaryText.setTextColor(typedArray.getColorStateList(3));
                textColorBinding.secondaryText.setTextColor(typedArray.getColorStateList(2));
                textColorBinding.tertiaryText.setTextColor(typedArray.getColorStateList(2));
                View view = textColorBinding.divider;
                Context context2 = (Context) this.extra;
                Intrinsics.checkNotNullExpressionValue(context2, "ctx");
                // Index 1 falls back to MaterialColors.getColor's result, which itself defaults to
                // a resource color.
                view.setBackgroundColor(typedArray.getColor(1, MaterialColors.getColor(context2, 2130968579, context2.getColor(2131099675))));
                textColorBinding.textA.setTextColor(typedArray.getColorStateList(7));
                textColorBinding.textB.setTextColor(typedArray.getColorStateList(7));
                textColorBinding.textC.setTextColor(typedArray.getColorStateList(7));
                return Unit.INSTANCE;
            // Case 15 applies themed card colors in the same way, again with the Context in extra.
            case 15:
                TypedArray typedArray2 = (TypedArray) obj;
                Intrinsics.checkNotNullParameter(typedArray2, "it");
                CardColorBinding cardColorBinding = (CardColorBinding) this.target;
                MaterialCardView materialCardView = cardColorBinding.card;
                Context context3 = (Context) this.extra;
                Intrinsics.checkNotNullExpressionValue(context3, "ctx");
                // Background index 0 falls back to a Material attribute color, which itself
                // defaults to a resource color, so the card always gets a color.
                materialCardView.setCardBackgroundColor(typedArray2.getColor(0, MaterialColors.getColor(context3, 2130968578, context3.getColor(2131099673))));
                // rippleColor keeps the card's current ripple color in the binding.
                cardColorBinding.rippleColor = cardColorBinding.card.getRippleColor();
                cardColorBinding.titleA.setTextColor(typedArray2.getColorStateList(6));
                cardColorBinding.titleB.setTextColor(typedArray2.getColorStateList(5));
                // Both panels read index 4 with the same fallback. Titles B to E share index 5,
                // while title A uses 6.
                cardColorBinding.panelA.setBackgroundColor(typedArray2.getColor(4, MaterialColors.getColor(context3, 2130968582, context3.getColor(2131099675))));
                cardColorBinding.titleC.setTextColor(typedArray2.getColorStateList(5));
                cardColorBinding.panelB.setBackgroundColor(typedArray2.getColor(4, MaterialColors.getColor(context3, 2130968582, context3.getColor(2131099675))));
                cardColorBinding.titleD.setTextColor(typedArray2.getColorStateList(5));
                cardColorBinding.titleE.setTextColor(typedArray2.getColorStateList(5));
                return Unit.INSTANCE;
            // Default handles every type outside 0 to 15, completing a CallbackToFutureAdapter
            // completer from a job's outcome.
            default:
                Throwable th4 = (Throwable) obj;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.target;
                // A non-null throwable means the job failed or was cancelled. A null one means it
                // finished, so its result is read from extra.
                if (th4 != null) {
                    // A CancellationException cancels the future; any other throwable fails it
                    // with that throwable.
                    if (th4 instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(th4);
                    }
                } else {
                    // getCompleted throws "This job has not completed yet" for a running job and
                    // rethrows the failure of a failed one.
                    completer.set(((kotlinx.coroutines.Deferred) this.extra).getCompleted());
                }
                return Unit.INSTANCE;
        }
    }

    /** The actor's message queue, a private field of DataStore's SimpleActor. */
    private static kotlinx.coroutines.channels.Channel messageQueueOf(androidx.datastore.core.SimpleActor actor) {
        try {
            // The field is looked up on SimpleActor by name on each call. A missing field or
            // refused access is wrapped in IllegalStateException.
            java.lang.reflect.Field messageQueue = androidx.datastore.core.SimpleActor.class.getDeclaredField("messageQueue");
            messageQueue.setAccessible(true);
            return (kotlinx.coroutines.channels.Channel) messageQueue.get(actor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Navigator.getState() is protected; the state the navigator was attached with is read through it. */
    private static androidx.navigation.NavigatorState navigatorStateOf(androidx.navigation.Navigator navigator) {
        try {
            // getDeclaredMethod finds the protected getter on Navigator itself, so it works for
            // any subclass passed in. Failures, including one thrown by the getter, surface as
            // IllegalStateException.
            java.lang.reflect.Method getState = androidx.navigation.Navigator.class.getDeclaredMethod("getState");
            getState.setAccessible(true);
            return (androidx.navigation.NavigatorState) getState.invoke(navigator);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged and the declared return value is never produced.
        throw (T) thrown;
    }
}

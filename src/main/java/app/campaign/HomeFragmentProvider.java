/*
 * HomeFragment invokes this zero-argument callback, which uses kind either to create something or
 * to perform an action. Kinds 0 and 6 to 8 create a new adapter, store or view model on each call.
 * Kinds 1 to 5 run side effects: kinds 2 and 5 start the same SessionRequest, kind 3 pops the back
 * stack, and kind 4 refreshes the login bar or hides progress. Kinds 9 and 10 return the view
 * model store and creation extras of the FragmentActivity that f0 yields.
 */
package app.campaign;

import app.hotel.search.TravelClickHandler;
import app.home.areainfo.AreaInfoEventViewModel;
import app.web.bridge.PreferenceStore;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.T_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.ReadStatusManager;
import jp.co.norladex.elnolio.ui.home.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 lambdas used by HomeFragment; {@code kind} selects which one runs.
 *
 * Kinds:
 *  0–8: adapter, view models, navigation and loading-state callbacks
 * 11   : returns the activity's default view model factory
 * other: builds the activity-scoped HomeViewModel
 */
public final class HomeFragmentProvider extends Lambda
        implements Function0 {

    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentProvider(HomeFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HomeFragment frag = this.fragment;
                ArrayList prefectures = frag.getRegionPrefectures();
                // The adapter starts from the fragment's current region prefecture list, and its
                // click handler is a TravelClickHandler of kind 2 bound to the same fragment.
                TravelClickHandler cb = new TravelClickHandler(2, frag);
                return new PrefectureTabAdapter(prefectures, cb);
            }
            case 1: {
                HomeFragment frag = this.fragment;
                Application app2 = frag.f0().getApplication();
                Intrinsics.checkNotNullExpressionValue(app2, "getApplication(...)");
                return new b0_2(app2, 0).a(AreaInfoEventViewModel.class);
            }
            case 2: {
                HomeViewModel vm = fragment.getHomeViewModel();
                vm.getClass();
                // Kinds 2 and 5 do identical work; each launches a SessionRequest that carries the
                // home view model.
                G6.y_2.o(T_2.i(vm), null, 0, new SessionRequest(vm, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                HomeFragment frag = this.fragment;
                // A back stack count of 0 makes this kind return without navigating.
                if (frag.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    NavHostFragment.findNavController(frag).popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                HomeFragment frag = this.fragment;
                androidx.navigation.NavBackStackEntry entry = NavHostFragment.findNavController(frag).getCurrentBackStackEntry();
                Integer destId = null;
                if (entry != null) {
                    androidx.navigation.NavDestination dest = entry.getDestination();
                    if (dest != null) {
                        destId = Integer.valueOf(dest.getId());
                    }
                }
                // The login bar is refreshed when the current destination is the home screen. When
                // it is elsewhere, or when no entry or destination exists, the progress indicator
                // is hidden instead, and only if the activity is a MainActivity.
                if (destId != null && destId.intValue() == R.id.navigation_home) {
                    frag.updateLoginBar();
                } else {
                    MainActivity activity = null;
                    FragmentActivity hostAct = frag.r();
                    if (hostAct instanceof MainActivity) {
                        activity = (MainActivity) hostAct;
                    }
                    if (activity != null) {
                        activity.hideProgress();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                HomeViewModel vm = fragment.getHomeViewModel();
                vm.getClass();
                G6.y_2.o(T_2.i(vm), null, 0, new SessionRequest(vm, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                HomeFragment frag = this.fragment;
                Context ctx6 = frag.h0();
                // Kinds 6 and 7 build a new PreferenceStore or ReadStatusManager on every
                // invocation, so repeated calls never share an instance.
                return new PreferenceStore(ctx6);
            }
            case 7: {
                HomeFragment frag = this.fragment;
                Context ctx7 = frag.h0();
                return new ReadStatusManager(ctx7);
            }
            case 8: {
                HomeFragment frag = this.fragment;
                FragmentActivity act8 = frag.f0();
                ViewModelProvider provider =
                        new ViewModelProvider(act8);
                // Because the provider is built on the activity, every caller under the same
                // activity gets the same AreaSelectViewModel.
                return provider.get(AreaSelectViewModel.class);
            }
            case 9: {
                FragmentActivity act9 = this.fragment.f0();
                return act9.getViewModelStore();
            }
            case 10: {
                FragmentActivity act10 = this.fragment.f0();
                return act10.getDefaultViewModelCreationExtras();
            }
            case 11: {
                FragmentActivity act11 = this.fragment.f0();
                ViewModelProvider.Factory factory = act11.getDefaultViewModelProviderFactory();
                // A null factory throws here, with the message naming where the value came from.
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            default: {
                HomeFragment frag = this.fragment;
                FragmentActivity act12 = frag.f0();
                Application app12 = frag.f0().getApplication();
                Intrinsics.checkNotNullExpressionValue(app12, "getApplication(...)");
                b0_2 factory =
                        T_2.f(app12);
                // Unlike kind 8, this branch gives the provider an explicit factory built from the
                // Application before it asks for HomeViewModel.
                return new ViewModelProvider(act12, factory).get(HomeViewModel.class);
            }
        }
    }
}

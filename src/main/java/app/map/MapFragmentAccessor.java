/*
 * Zero-argument function bound to a map fragment whose invoke does one of several jobs chosen by
 * mode. Modes 0 and 1 pop the navigation back stack when the parent fragment manager has entries,
 * and mode 1 first passes the fragment's A() result to pinsLiveData.l on the map view model; both
 * return Unit. Modes 2 to 4 return the host activity's view model store, creation extras and
 * provider factory. Any other mode returns the result of a(MapViewModel.class) on a b0_2 built
 * from the application.
 */
package app.map;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.b0_2;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.norladex.elnolio.ui.map.MapFragment;

// ========================================
// MapFragment 用の処理 (0, 1: 戻る処理, 2-5: ViewModel の取得)
// ========================================
public final class MapFragmentAccessor extends Lambda implements Function0 {
    public final int mode;
    public final MapFragment fragment;

    public MapFragmentAccessor(MapFragment mapFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = mapFragment;
    }

    @Override
    public final Object invoke() {
        MapFragment mapFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Navigation runs only when the back stack is not empty. Otherwise the mode does nothing
                // and returns Unit.
                if (mapFragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    NavHostFragment.findNavController(mapFragment).popBackStack();
                    break;
                }
                break;
            case 1:
                // Same guard as mode 0; the pins are handed over only when a pop will follow, so
                // an empty back stack leaves the view model untouched.
                if (mapFragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    mapFragment.getMapViewModel().pinsLiveData.l(mapFragment.A());
                    NavHostFragment.findNavController(mapFragment).popBackStack();
                    break;
                }
                break;
            case 2:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity; this holds for every mode from 2 up.
                return mapFragment.requireActivity().getViewModelStore();
            case 3:
                return mapFragment.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                ViewModelProvider.Factory defaultViewModelProviderFactory =
                        mapFragment.requireActivity().getDefaultViewModelProviderFactory();
                // Stops a platform null from being returned as a non-null factory.
                Intrinsics.checkNotNullExpressionValue(
                        defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                Application application = mapFragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // Reached for mode 5 and for any other value not handled above.
                return new b0_2(application, 0).a(MapViewModel.class);
        }
        return Unit.INSTANCE;
    }
}

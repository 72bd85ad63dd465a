/*
 * One class serves as both a no-argument supplier and a one-argument label function, and kind
 * chooses what either form returns. Suppliers build view models through the application's
 * AndroidViewModelFactory, so they come from the provider's store rather than being constructed
 * anew each time. The PreferenceStore is the exception and is created on every call.
 */
package app.hotel.search;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.campaign.HomeViewModel;
import app.web.bridge.PreferenceStore;

import jp.co.norladex.elnolio.domain.repository.entity.ObjectArea;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDeparture;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDirection;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectPrefecture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Suppliers and labels of the hotel search screen, by kind. As a lazy initializer: 0 the
 * activity's HomeViewModel, 5 the PreferenceStore, 6 the screen's SearchViewModel, 7 the
 * activity's TravelHomeViewModel. As a spinner label: 1 an area, 2 a departure, 3 a direction,
 * 4 a prefecture (its display name).
 */
public final class HotelSearchSupplier extends Lambda<Object> implements Function0<Object>, Function1<Object, Object> {
    public final HotelSearchFragment fragment;
    public final int kind;

    public HotelSearchSupplier(HotelSearchFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Application application = this.fragment.requireActivity().getApplication();
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        // HomeViewModel and TravelHomeViewModel are keyed to the activity and shared by its
        // fragments. SearchViewModel is keyed to this fragment and cleared with it. Kind 7 and
        // every unlisted kind fall to the default.
        switch (this.kind) {
            case 0:
                return new ViewModelProvider(this.fragment.requireActivity(), factory).get(HomeViewModel.class);
            case 5:
                return new PreferenceStore(this.fragment.requireContext());
            case 6:
                return new ViewModelProvider(this.fragment, factory).get(SearchViewModel.class);
            default:
                return new ViewModelProvider(this.fragment.requireActivity(), factory).get(TravelHomeViewModel.class);
        }
    }

    @Override
    public Object invoke(Object item) {
        // Each kind casts the item to its entity type, so an item of any other type throws
        // ClassCastException. Kind 4 and any unlisted kind read the prefecture name.
        switch (this.kind) {
            case 1:
                return ((ObjectArea) item).getAreaName();
            case 2:
                return ((ObjectDeparture) item).getRegionName();
            case 3:
                return ((ObjectDirection) item).getDirectionName();
            default:
                return ((ObjectPrefecture) item).getPrefName();
        }
    }
}

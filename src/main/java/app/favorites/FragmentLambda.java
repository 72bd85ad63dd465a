/*
 * Supplies values for FavoriteCouponListFragment on invoke(), chosen by type: back navigation for
 * 0 and 1, the activity's AreaSelectViewModel for 2, the fragment itself for 3 and a value built
 * from the Application for any other type.
 */
package app.favorites;

import android.app.Application;

import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.campaign.AreaSelectViewModel;

import kotlin.Unit;

public final class FragmentLambda extends x6.j_2 implements w6.a_2 {
    public final int type;
    public final FavoriteCouponListFragment fragment;

    public FragmentLambda(FavoriteCouponListFragment favoriteCouponListFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = favoriteCouponListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Goes back when there is a back stack entry to return to.
                FavoriteCouponListFragment fragment = this.fragment;
                // With an empty back stack nothing happens, so this never pops past the start;
                // message observers are detached first so the leaving view gets no further
                // messages.
                if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    fragment.getViewModel().messageLiveData.removeObservers(fragment.getViewLifecycleOwner());
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FavoriteCouponListFragment fragment = this.fragment;
                if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    fragment.getViewModel().messageLiveData.removeObservers(fragment.getViewLifecycleOwner());
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 2:
                // Keyed to the activity, so every fragment of that activity asking here gets the
                // same AreaSelectViewModel.
                return new ViewModelProvider(this.fragment.requireActivity()).get(AreaSelectViewModel.class);
            case 3:
                return this.fragment;
            default: {
                Application application = this.fragment.requireActivity().getApplication();
                // Passes the hosting application to T_2.f and returns its result; requireActivity
                // throws if the fragment is not attached.
                return T_2.f(application);
            }
        }
    }
}

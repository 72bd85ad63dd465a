/*
 * Supplies values for FavoriteListFragment on invoke(), chosen by type: back navigation for 0 and
 * 1, and a CouponSearchViewModel built from the Application for any other type.
 */
package app.favorites;

import android.app.Application;

import androidx.lifecycle.b0_2;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

public final class PageLambda extends x6.j_2 implements w6.a_2 {
    public final int type;
    public final FavoriteListFragment fragment;

    public PageLambda(FavoriteListFragment favoriteListFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = favoriteListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Goes back when there is a back stack entry to return to.
                FavoriteListFragment fragment = this.fragment;
                // Pops only when there is an entry to return to, after detaching this view's
                // message observers so the leaving view gets no further messages.
                if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    fragment.getViewModel().messageLiveData.removeObservers(fragment.getViewLifecycleOwner());
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FavoriteListFragment fragment = this.fragment;
                if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                    fragment.getViewModel().messageLiveData.removeObservers(fragment.getViewLifecycleOwner());
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return Unit.INSTANCE;
            }
            default: {
                Application application = this.fragment.requireActivity().getApplication();
                // Built through b0_2 with the hosting Application and 0, then a(...) for
                // CouponSearchViewModel; requireActivity throws if the fragment is not attached.
                return new b0_2(application, 0).a(CouponSearchViewModel.class);
            }
        }
    }
}

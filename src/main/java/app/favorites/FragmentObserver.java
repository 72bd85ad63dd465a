/*
 * Forwards each value b receives to FavoriteCouponListFragment, cast to ResultState.
 */
package app.favorites;

import app.web.bridge.ResultState;

// Passes state updates on to the favorite coupon list fragment.
public final class FragmentObserver implements androidx.lifecycle.F_2 {
    public final int type;
    public final FavoriteCouponListFragment fragment;

    public FragmentObserver(FavoriteCouponListFragment favoriteCouponListFragment, int i) {
        this.type = i;
        this.fragment = favoriteCouponListFragment;
    }

    @Override
    public final void b(Object obj) {
        // Types 0, 2 and 3 go to submitList, 1 and any other value to onResult; a value that is
        // not a ResultState throws ClassCastException, while null passes through the cast.
        switch (this.type) {
            case 0:
                this.fragment.submitList((ResultState) obj);
                break;
            case 1:
                this.fragment.onResult((ResultState) obj);
                break;
            case 2:
                this.fragment.submitList((ResultState) obj);
                break;
            case 3:
                this.fragment.submitList((ResultState) obj);
                break;
            default:
                this.fragment.onResult((ResultState) obj);
                break;
        }
    }
}

/*
 * Forwards each value b receives to FavoriteListFragment, cast to ResultState.
 */
package app.favorites;

import app.web.bridge.ResultState;

// Passes state updates on to the favorite list fragment.
public final class StateObserver implements androidx.lifecycle.F_2 {
    public final int type;
    public final FavoriteListFragment fragment;

    public StateObserver(FavoriteListFragment favoriteListFragment, int i) {
        this.type = i;
        this.fragment = favoriteListFragment;
    }

    @Override
    public final void b(Object obj) {
        // Types 0, 1 and 3 go to submitList, 2 and any other value to onResult; a value that is
        // not a ResultState throws ClassCastException, while null passes through the cast.
        switch (this.type) {
            case 0:
                this.fragment.submitList((ResultState) obj);
                break;
            case 1:
                this.fragment.submitList((ResultState) obj);
                break;
            case 2:
                this.fragment.onResult((ResultState) obj);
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

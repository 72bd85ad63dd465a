/*
 * Forwards each value b receives to FavoriteTicketsFragment, cast to ResultState.
 */
package app.favorites;

import app.web.bridge.ResultState;

// Passes state updates on to the favorite tickets fragment.
public final class TicketObserver implements androidx.lifecycle.F_2 {
    public final int type;
    public final FavoriteTicketsFragment fragment;

    public TicketObserver(FavoriteTicketsFragment favoriteTicketsFragment, int i) {
        this.type = i;
        this.fragment = favoriteTicketsFragment;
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

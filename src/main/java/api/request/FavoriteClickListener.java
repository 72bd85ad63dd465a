/*
 * Routes a click on a favorites-screen control to FavoriteFragment.setEditMode, with the target
 * fixed at construction deciding whether edit mode is switched on or off.
 */
package api.request;

import android.view.View;

import jp.co.norladex.elnolio.ui.mypage.FavoriteFragment;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int target;
    public final FavoriteFragment fragment;

    public FavoriteClickListener(FavoriteFragment favoriteFragment, int i) {
        this.target = i;
        this.fragment = favoriteFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.target;
        FavoriteFragment favoriteFragment = this.fragment;
        // Target 0 turns edit mode on. Every other value, not only 1, turns it off.
        switch (i) {
            case 0:
                favoriteFragment.setEditMode(true);
                return;
            default:
                favoriteFragment.setEditMode(false);
                return;
        }
    }
}

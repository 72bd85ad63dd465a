/*
 * One listener class serves two home-screen views, and kind chooses the action taken on a click.
 */
package app.campaign;

import android.content.Intent;
import android.view.View;

import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.co.norladex.elnolio.ui.login.LoginActivity;

/**
 * Click listener of the home screen. Kind 0, the login bar: opens login with request code 1, whose
 * result makes the home screen reload. Kind 1, the floating button: slides the menu card and the
 * button away.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                this.fragment.startActivityForResult(new Intent(this.fragment.requireContext(), LoginActivity.class), 1);
                return;
            // Every kind other than 0 takes this branch, not just kind 1.
            default:
                this.fragment.hideFloatingButtons(true);
        }
    }
}

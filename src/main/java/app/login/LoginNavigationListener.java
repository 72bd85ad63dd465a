/*
 * Keeps LoginActivity's toolbar in step with the login navigation graph. On each destination
 * change it clears the toolbar's own title and turns off the action bar title, so the destination
 * label appears only in the separate TextView. It then picks the navigation icon: the back arrow
 * for the instruction and settings screens, no icon for the profile screen, and the back button
 * everywhere else.
 */
package app.login;

import android.os.Bundle;
import android.widget.TextView;


import bindings.LoginActivityBinding;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ui.login.LoginActivity;

public final class LoginNavigationListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final LoginActivity activity;
    public final TextView titleView;

    public LoginNavigationListener(LoginActivity loginActivity, TextView textView) {
        this.activity = loginActivity;
        this.titleView = textView;
    }

    @Override
    public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, Bundle arguments) {
        int i = LoginActivity.defaultCode;
        x6.i.f(destination, "destination");
        LoginActivity loginActivity = this.activity;
        LoginActivityBinding listItemBinding = loginActivity.loginBinding;
        // loginBinding must be set before any destination change is reported; if it is null, the
        // method ends with an exception, and the same check is repeated in every branch below.
        if (listItemBinding == null) {
            x6.i.l("loginBinding");
            throw null;
        }
        // Both the toolbar title and the action bar title are cleared so that the label is not
        // shown twice.
        listItemBinding.toolbar.setTitle("");
        androidx.appcompat.app.ActionBar actionBar = loginActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // A destination with no label passes null, which leaves the TextView empty.
        this.titleView.setText(destination.getLabel());
        int destinationId = destination.getId();
        // Only the instruction and settings destination ids get the arrow icon.
        if (k6.k_2.g0(new Integer[]{Integer.valueOf(R.id.instructionFragment), Integer.valueOf(R.id.settingFragment)}).contains(Integer.valueOf(destinationId))) {
            LoginActivityBinding backBinding = loginActivity.loginBinding;
            if (backBinding != null) {
                backBinding.toolbar.setNavigationIcon(loginActivity.getDrawable(R.drawable.ic_back_arrow));
            } else {
                x6.i.l("loginBinding");
                throw null;
            }
        } else if (destinationId == R.id.profileFragment) {
            LoginActivityBinding noIconBinding = loginActivity.loginBinding;
            if (noIconBinding != null) {
                // A null icon removes the navigation button, so the profile screen shows no back
                // control in the toolbar.
                noIconBinding.toolbar.setNavigationIcon(null);
            } else {
                x6.i.l("loginBinding");
                throw null;
            }
        } else {
            LoginActivityBinding defaultBinding = loginActivity.loginBinding;
            if (defaultBinding != null) {
                // Any destination not listed above gets the back-button drawable.
                defaultBinding.toolbar.setNavigationIcon(loginActivity.getDrawable(R.drawable.ic_back_button));
            } else {
                x6.i.l("loginBinding");
                throw null;
            }
        }
    }
}

package app.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.ListItemBinding;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.ui.login.LoginActivity;

public final class LoginNavigationListener implements p0.o_2 {
    public final LoginActivity activity;
    public final TextView titleView;

    public LoginNavigationListener(LoginActivity loginActivity, TextView textView) {
        this.activity = loginActivity;
        this.titleView = textView;
    }

    @Override
    public final void a(p0.F_2 controller, p0.A_2 destination, Bundle arguments) {
        int i = LoginActivity.defaultCode;
        x6.i.f(destination, "destination");
        LoginActivity loginActivity = this.activity;
        ListItemBinding listItemBinding = loginActivity.binding;
        // If the binding was never set, each read throws here. This must only run after the
        // activity has set its binding.
        if (listItemBinding == null) {
            x6.i.l("loginBinding");
            throw null;
        }
        ((Toolbar) listItemBinding.actionView).setTitle("");
        k3.e_2 actionBar = loginActivity.t();
        if (actionBar != null) {
            actionBar.G(false);
        }
        this.titleView.setText(destination.d);
        int destinationId = destination.x;
        // The instruction and setting screens get the back arrow, the profile screen gets no icon,
        // and every other screen gets the back button icon.
        if (k6.k_2.g0(new Integer[]{Integer.valueOf(R.id.instructionFragment), Integer.valueOf(R.id.settingFragment)}).contains(Integer.valueOf(destinationId))) {
            ListItemBinding backBinding = loginActivity.binding;
            if (backBinding != null) {
                ((Toolbar) backBinding.actionView).setNavigationIcon(loginActivity.getDrawable(R.drawable.ic_back_arrow));
            } else {
                x6.i.l("loginBinding");
                throw null;
            }
        } else if (destinationId == R.id.profileFragment) {
            ListItemBinding noIconBinding = loginActivity.binding;
            if (noIconBinding != null) {
                ((Toolbar) noIconBinding.actionView).setNavigationIcon(null);
            } else {
                x6.i.l("loginBinding");
                throw null;
            }
        } else {
            ListItemBinding defaultBinding = loginActivity.binding;
            if (defaultBinding != null) {
                ((Toolbar) defaultBinding.actionView).setNavigationIcon(loginActivity.getDrawable(R.drawable.ic_back_button));
            } else {
                x6.i.l("loginBinding");
                throw null;
            }
        }
    }
}

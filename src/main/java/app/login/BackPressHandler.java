/*
 * A back-press callback whose behaviour is picked by type, with target cast to a different class
 * in each case. Type 0 finishes LoginActivity with result 99, type 1 removes an
 * ICOCASmartFragment, and type 2 hands itself to a one-argument callback. Type 3 pops a
 * FragmentManager back stack or defers to the host's dispatcher, type 4 returns a ticket serial
 * number to the caller, and every other type pops a NavController. The three-argument constructor
 * makes the callback start disabled, so it does nothing until setEnabled(true) is called; the
 * other two constructors start it enabled.
 */
package app.login;

import android.content.Intent;

import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.ticket.TicketUseActivity;

public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {
    public final int type;
    public final Object target;

    /**
     * The callback starts disabled, so handleOnBackPressed is not reached until something enables
     * it.
     */
    public BackPressHandler(int i, Object obj, boolean z) {
        super(false);
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.target;
                // Result code 99 goes back to whichever activity started LoginActivity for a
                // result.
                loginActivity.setResult(99);
                loginActivity.finish();
                return;
            case 1:
                ((ICOCASmartFragment) this.target).removeFragment();
                return;
            case 2:
                ((w6.l_2) (x6.j_2) this.target).invoke(this);
                return;
            case 3:
                androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
                // Pending transactions run first, so that a transaction committed just before with
                // addToBackStack is counted by getBackStackEntryCount.
                fragmentManager.executePendingTransactions();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                    return;
                } else {
                    ((androidx.activity.OnBackPressedDispatcherOwner) fragmentManager.getHost()).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 4:
                Intent intent = new Intent();
                TicketUseActivity ticketUseActivity = (TicketUseActivity) this.target;
                Intent sourceIntent = ticketUseActivity.getIntent();
                // If the activity has no launching intent, the extra is put with a null value.
                intent.putExtra("ticket_serial_number", sourceIntent != null ? sourceIntent.getStringExtra("ticket_serial_number") : null);
                // -1 is Activity.RESULT_OK, so the caller receives the serial number as a
                // successful result.
                ticketUseActivity.setResult(-1, intent);
                ticketUseActivity.finish();
                return;
            default:
                ((androidx.navigation.NavController) this.target).popBackStack();
                return;
        }
    }

    /**
     * Used for types other than 2; the callback starts enabled.
     */
    public BackPressHandler(Object obj, int i) {
        super(true);
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 2 is fixed, and the callback is kept as target so that case 2 can invoke it.
     */
    public BackPressHandler(w6.l_2 callback) {
        super(true);
        this.type = 2;
        this.target = (x6.j_2) callback;
    }
}

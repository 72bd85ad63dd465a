/*
 * Runnable posted to the activity's UI thread by UiActionLambda, carrying the bridge and one
 * boolean. Mode 0 raises or restores the window brightness through BrightnessUtils; other modes
 * forward the flag to a TicketManagementFragment by queueing a DispatchTask of mode 1 on its
 * activity.
 */
package app.web.bridge;

import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dispatch.DispatchTask;
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;
import util.BrightnessUtils;

public final class UiActionRunnable implements Runnable {
    public final int mode;
    public final WebBridge bridge;
    public final boolean flag;

    public UiActionRunnable(WebBridge bridge, boolean flag, int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WebBridge bridge = this.bridge;
                Fragment fragment = bridge.fragment;
                // true raises, false restores; requireActivity throws if the fragment is no longer
                // attached to an activity.
                if (this.flag) {
                    Window window = fragment.requireActivity().getWindow();
                    BrightnessUtils.raise(window);
                    return;
                } else {
                    Window window = fragment.requireActivity().getWindow();
                    BrightnessUtils.restore(window);
                    return;
                }
            default:
                WebBridge target = this.bridge;
                // The flag is dropped while the bridge's fragment is not in a usable state, and
                // for host fragments of any other type.
                if (target.isUnavailable()) {
                    return;
                }
                Fragment hostFragment = target.fragment;
                if (hostFragment instanceof TicketManagementFragment) {
                    TicketManagementFragment ticketManagementFragment = (TicketManagementFragment) hostFragment;
                    // Posting happens only when r() returns a non-null activity.
                    FragmentActivity activity = ticketManagementFragment.r();
                    if (activity != null) {
                        activity.runOnUiThread(new DispatchTask(1, ticketManagementFragment, this.flag));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

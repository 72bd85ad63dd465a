package app.web.bridge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.norladex.elnolio.MainActivity;

/**
 * Mode 0 syncs the drawer lock with the toggle state. Any other mode passes d to h0.v.b once and
 * then clears it.
 */
public final class MainActivityRunnable implements Runnable {
    public final int mode;
    public final Fragment fragment;

    public MainActivityRunnable(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 requires the fragment to implement ToggleController. Enabled unlocks the
                // drawer and disabled locks it; a non-MainActivity host is ignored.
                if (((ToggleController) this.fragment).isEnabled()) {
                    FragmentActivity activity = this.fragment.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.setDrawerLocked(false);
                        return;
                    }
                    return;
                }
                FragmentActivity activity = this.fragment.getActivity();
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.setDrawerLocked(true);
                    return;
                }
                return;
            default:
                Fragment fragment = this.fragment;
                fragment.h0.v.b(fragment.d);
                // Clearing d makes a second run pass null rather than the same object again.
                fragment.d = null;
                return;
        }
    }
}

package app.web.bridge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.norladex.elnolio.MainActivity;

/**
 * Mode 0 syncs the drawer lock with the toggle state. Any other mode restores the fragment's saved
 * view registry state into its view lifecycle owner once and then clears it.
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
                // Clearing the saved state makes a second run pass null rather than the same object again.
                restoreViewRegistryState(fragment);
                return;
        }
    }

    /**
     * Hands the fragment's saved view registry state to its view lifecycle owner (performRestore)
     * and clears it; both members are the fragment library's own, reached by reflection.
     */
    private static void restoreViewRegistryState(Fragment fragment) {
        try {
            java.lang.reflect.Field stateField = Fragment.class.getDeclaredField("mSavedViewRegistryState");
            stateField.setAccessible(true);
            java.lang.reflect.Field ownerField = Fragment.class.getDeclaredField("mViewLifecycleOwner");
            ownerField.setAccessible(true);
            Object owner = ownerField.get(fragment);
            java.lang.reflect.Method performRestore = owner.getClass().getDeclaredMethod("performRestore", android.os.Bundle.class);
            performRestore.setAccessible(true);
            performRestore.invoke(owner, stateField.get(fragment));
            stateField.set(fragment, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

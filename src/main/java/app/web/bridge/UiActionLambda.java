/*
 * Action object WebBridge builds from a JavaScript call, holding the bridge and one boolean from
 * the page; invoke applies it and returns Unit. Brightness and footer work are sent onto the
 * activity's UI thread as a UiActionRunnable, while the toggle update runs directly on the
 * invoking thread.
 */
package app.web.bridge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Each mode returns Unit. Mode 0 is brightness, mode 1 is the close-icon toggle, and any other
 * mode is footer visibility.
 */
public final class UiActionLambda extends x6.j_2 implements w6.a_2 {
    public final int mode;
    public final WebBridge bridge;
    /**
     * The boolean from the page: brightness on or off, toggle enabled state, or footer flag,
     * depending on mode.
     */
    public final boolean flag;

    public UiActionLambda(WebBridge bridge, boolean flag, int mode) {
        super(0);
        this.mode = mode;
        this.bridge = bridge;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // whereas the footer branch just skips posting.
                this.bridge.fragment.requireActivity().runOnUiThread(new UiActionRunnable(this.bridge, this.flag, 0));
                return unit;
            case 1:
                boolean enabled = this.flag;
                kotlin.Unit toggleUnit = kotlin.Unit.INSTANCE;
                Fragment fragment = this.bridge.fragment;
                // Fragments that are not a ToggleController ignore the call.
                ToggleController toggleController = fragment instanceof ToggleController ? (ToggleController) fragment : null;
                if (toggleController != null) {
                    toggleController.setEnabled(enabled);
                }
                return toggleUnit;
            default:
                kotlin.Unit footerUnit = kotlin.Unit.INSTANCE;
                WebBridge webBridge = this.bridge;
                FragmentActivity activity = webBridge.fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiActionRunnable(webBridge, this.flag, 1));
                }
                return footerUnit;
        }
    }
}

/*
 * Back-press callback whose handler does nothing, so enabled instances consume back presses.
 */
package app.web.bridge;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
    }

    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}

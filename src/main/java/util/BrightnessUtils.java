/*
 * Sets or clears a per-window brightness override. raise and restore both pass a constant to
 * setBrightness, which rewrites the window's layout attributes. Since the override lives in that
 * window's attributes, restore must be called on the same Window that raise was called on.
 */
package util;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window brightness for screens that show a code to be scanned (a ticket in use): raise sets the
 * window to full brightness, restore hands brightness back to the system setting.
 */
public final class BrightnessUtils {
    private BrightnessUtils() {
    }

    public static void raise(Window window) {
        setBrightness(window, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    public static void restore(Window window) {
        setBrightness(window, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setBrightness(Window window, float brightness) {
        // The attributes are read, changed and set back as a whole, because a change to the
        // returned object is applied to the window only through setAttributes.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = brightness;
        window.setAttributes(attributes);
    }
}

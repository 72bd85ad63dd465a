/*
 * Holds plain mutable flags, an offset and one observable value that screens set and read
 * directly, with no logic of its own.
 */
package app.favorites;

import androidx.lifecycle.Z;

public final class FlagViewModel extends Z {
    public final androidx.lifecycle.E_2 visibilityLiveData = new androidx.lifecycle.E_2();
    public boolean isChecked;
    public boolean isEnabled;
    public boolean isVisible;
    public float translationOffset;
}

/*
 * Turns a checked-state change into a stored preference. owner is cast to the screen type its kind
 * names, so a wrong owner fails with ClassCastException on the first toggle.
 */
package listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.web.bridge.PrefKey;
import jp.co.norladex.elnolio.ui.login.FirstInstructionFragment;
import util.ArgsUtils;

/**
 * Checked-change listener of the login screens, chosen by kind.
 * <ul>
 * <li>1: the auto-login checkbox of FirstInstructionFragment: the new state is saved as
 * IS_AUTO_LOGIN in the "elnolioData" preferences, where the fragment reads it back.</li>
 * </ul>
 */
public final class RadioModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public RadioModeCheckedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1: {
                FirstInstructionFragment fragment = (FirstInstructionFragment) owner;
                // The application context keeps the write independent of the fragment, but
                // requireContext still throws if the fragment is detached when the box changes.
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences.Editor editor = ArgsUtils.editPreferences(fragment.requireContext().getApplicationContext(), "elnolioData", 0);
                editor.putBoolean(PrefKey.IS_AUTO_LOGIN.name(), isChecked);
                // apply writes in the background, and a read right after it already sees the new
                // value from memory.
                editor.apply();
                return;
            }
            default:
                // Any other kind fails on its first change, not at construction.
                throw new UnsupportedOperationException("RadioModeCheckedListener kind " + kind + " is not joined yet");
        }
    }
}

package callbacks;

import androidx.fragment.app.Fragment;

/**
 * What a login screen leaves on its LoginActivity host (LoginActivity.authCallback) so that the
 * redirect the activity receives in onNewIntent reaches that screen.
 */
public final class SpotClickListener {

    /** The login screen that registered itself. */
    public final Fragment fragment;

    public SpotClickListener(Fragment fragment) {
        this.fragment = fragment;
    }
}

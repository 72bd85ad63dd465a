package callbacks;

import androidx.fragment.app.Fragment;

/**
 * What a login screen leaves on its LoginActivity host (LoginActivity.authCallback) so that the
 * redirect the activity receives in onNewIntent reaches that screen.
 */
public final class AuthCallback {

    /** The login screen that registered itself. */
    public final Fragment fragment;

    public AuthCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}

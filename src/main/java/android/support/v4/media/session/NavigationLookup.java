/*
 * Finds the NavController for an activity by scanning the fragments its FragmentManager currently
 * holds, and wraps the first NavHostFragment's controller in a ScreenNavigator.
 */
package android.support.v4.media.session;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import navigation.ScreenNavigator;

/**
 * An R8-outlined helper under a shrunk package (the package is R8's, not the media library's):
 * the NavController of the NavHostFragment an activity's layout holds.
 */
public final class NavigationLookup {

    private NavigationLookup() {
    }

    /**
     * The NavController of the activity's NavHostFragment. A FragmentContainerView adds that
     * fragment while the layout is inflated, so this works from onCreate after setContentView.
     */
    public static ScreenNavigator findNavigator(FragmentActivity activity) {
        // Only the activity's direct fragments are scanned, not nested children, and the first
        // NavHostFragment in list order wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                return new ScreenNavigator(((NavHostFragment) fragment).getNavController());
            }
        }
        // When none is found this throws IllegalStateException instead of returning null, so
        // callers need no null check.
        throw new IllegalStateException("Activity " + activity + " does not have a NavHostFragment");
    }
}

/*
 * Wraps one final NavController. Registering through it adds the listener directly to that
 * controller, which calls it right away when there is a current destination and again on each
 * later change.
 */
package navigation;

import androidx.navigation.NavController;

/**
 * A NavController as LoginActivity holds it; each member hands straight to the real
 * NavController member.
 */
public final class ScreenNavigator {

    public final NavController navController;

    public ScreenNavigator(NavController navController) {
        this.navController = navController;
    }

    /** NavController.addOnDestinationChangedListener */
    public void addDestinationListener(NavController.OnDestinationChangedListener listener) {
        navController.addOnDestinationChangedListener(listener);
    }
}

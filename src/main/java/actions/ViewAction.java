/*
 * Implementations act on the given view and return false when the action did not apply.
 */
package actions;

import android.view.View;

/** An accessibility action run on a view; true when it was performed. */
public interface ViewAction {
    boolean perform(View view);
}

/*
 * Closes the host activity on a header back tap. Kinds 2 and 3 share one path, and any other kind
 * throws on its first click rather than at construction.
 */
package navigation;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of the back buttons in the header of the popinfo screens: kind 2 is the message
 * list (FanshipList), kind 3 the single message (FanshipMessageView). Both close their screen.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public NavigationClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
            case 3:
                // finish closes this activity only, so the user goes back to whatever started it.
                activity.finish();
                return;
            default:
                throw new IllegalStateException("NavigationClickListener: unknown kind " + kind);
        }
    }
}

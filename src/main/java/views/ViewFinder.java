/*
 * Gives four static names to one lookup. Each passes rootView and id to
 * ViewBindings.findChildViewById and returns its result typed to the caller's View subclass. The
 * lookup skips rootView itself and searches inside its children. It returns null when rootView is
 * not a ViewGroup or no child holds the id. The cast to T is unchecked, so a wrong type fails
 * where the caller uses the view.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * androidx.viewbinding.ViewBindings.findChildViewById under the several names the generated view
 * bindings were shrunk to. Each member hands straight to the real one.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

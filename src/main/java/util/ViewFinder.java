package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The name this tree gives androidx.viewbinding.ViewBindings in the bindings of app.ui.binding.
 * Hands straight to the real ViewBindings member.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** findChildViewById */
    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

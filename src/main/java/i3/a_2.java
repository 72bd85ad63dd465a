/*
 * Static helper whose j(rootView, id) returns ViewBindings.findChildViewById for that id, so a
 * missing child yields null. The private constructor prevents instances.
 */
package i3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The name R8 gave androidx.viewbinding.ViewBindings in this tree. Each member hands straight to
 * the real ViewBindings member.
 */
public final class a_2 {
    private a_2() {
    }

    /** findChildViewById */
    public static View j(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

/*
 * Static helpers shared by toString code and list adapters, covering the text joins and the
 * inflation of a row layout with its parent's context.
 */
package A;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * R8 outline helpers under this name (no library class): toString tails and the usual
 * LayoutInflater call of adapters.
 */
public final class h_2 {
    private h_2() {
    }

    /** Appends value and tail to the builder and returns the text. */
    public static String q(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    /** head + value + tail. */
    public static String n(String head, Object value, String tail) {
        return head + value + tail;
    }

    /** LayoutInflater.from(parent's context).inflate(layoutId, root, attachToRoot). */
    public static View d(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The context comes from parent, while root only supplies layout params and attachment;
        // with attachToRoot true and a non-null root, inflate returns root rather than the new
        // view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}

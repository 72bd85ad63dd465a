package e2;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.android.material.color.MaterialColors;

import kotlin.Pair;

/**
 * Merged library statics under a shrunk name; each member hands straight to the real one:
 * c(pairs) = androidx.core.os.bundleOf(pairs), q(context, attr, default) =
 * MaterialColors.getColor(context, attr, default).
 */
public final class i {
    private i() {
    }

    /** androidx.core.os.BundleKt.bundleOf(pairs) */
    public static Bundle c(Pair[] pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** MaterialColors.getColor(context, colorAttributeResId, defaultValue) */
    public static int q(Context context, int colorAttributeResId, int defaultValue) {
        return MaterialColors.getColor(context, colorAttributeResId, defaultValue);
    }
}

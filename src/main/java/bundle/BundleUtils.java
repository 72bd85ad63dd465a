package bundle;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import util.types.Pair;

/**
 * androidx.core.os.bundleOf for the app's own Pair type: each pair becomes a kotlin.Pair and the
 * Bundle is built by the real BundleKt.bundleOf.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle bundleOf(Pair... pairs) {
        kotlin.Pair[] converted = new kotlin.Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            converted[index] = new kotlin.Pair(pairs[index].first, pairs[index].second);
        }
        return BundleKt.bundleOf(converted);
    }
}

/*
 * Static helpers that hand collection work to kotlin.collections.CollectionsKt for Java callers.
 */
package k6;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Merged kotlin.collections statics under a renamed name; each member hands straight to the real one. */
public final class j_2 {
    private j_2() {
    }

    /**
     * joinToString(separator, prefix, postfix, transform) as R8 left it: a set bit of mask means
     * that argument's default (bit 1 separator, 2 prefix, 4 postfix, 32 transform).
     */
    public static String x0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1 transform, int mask) {
        // The limit is always -1, meaning no limit, so the "..." truncation never appears. For
        // example, mask 39 (1+2+4+32) joins two items a and b as "a, b" with no prefix, postfix or
        // transform, while mask 0 uses every argument passed in.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** Iterable.toList() */
    public static <T> java.util.List<T> I0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** firstOrNull */
    public static <T> T r0(java.util.List<? extends T> items) {
        // Returns null for an empty list; s0 below has the same body.
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    /** firstOrNull */
    public static <T> T s0(java.util.List<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }
}

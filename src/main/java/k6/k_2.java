/*
 * Thin static forwarders into the Kotlin collections runtime, so Java callers can reach them by
 * these short names. None adds logic, so each behaves exactly like the stdlib function it calls.
 */
package k6;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Merged kotlin.collections statics under a renamed name; each member hands straight to the real one. */
public final class k_2 {
    private k_2() {
    }

    /** Array.asList() (listOf(vararg)) */
    public static <T> List<T> g0(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** kotlin.collections.CollectionsKt.throwIndexOverflow() */
    public static void i0() {
        // Never returns normally: the stdlib function always throws.
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** kotlin.collections.CollectionsKt.arrayListOf(elements) */
    public static <T> java.util.ArrayList<T> e0(T[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}

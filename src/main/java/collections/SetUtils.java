package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/** kotlin.collections.SetsKt under the name LoginActivity uses; hands straight to the real one. */
public final class SetUtils {

    private SetUtils() {
    }

    /** setOf(vararg elements) */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}

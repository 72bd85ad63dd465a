package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** kotlin.collections.ArraysKt under the name the area tab uses; hands straight to the real one. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Array.toList() */
    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }
}

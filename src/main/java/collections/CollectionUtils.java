package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt under the name the area tab uses; each member hands straight to the real one. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * joinToString(separator, prefix, postfix, transform) as R8 left it: a set bit of mask means
     * that argument's default (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** take(n): the first n elements as a list. */
    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }
}

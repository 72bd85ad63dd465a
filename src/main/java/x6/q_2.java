package x6;

import kotlin.reflect.KClass;

/**
 * kotlin.jvm.internal.Reflection under its shrunk name: a(cls) is getOrCreateKotlinClass(cls),
 * handed straight to the real member.
 */
public final class q_2 {
    private q_2() {
    }

    /** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls) */
    public static KClass a(Class cls) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
    }
}

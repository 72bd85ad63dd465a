package runtime;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/**
 * kotlin.jvm.internal.Reflection under a shrunk name: a(cls) is getOrCreateKotlinClass(cls). Each
 * member hands straight to the real one.
 */
public final class Reflection {

    private Reflection() {
    }

    /** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls) */
    public static KClass a(Class cls) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
    }

    /** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls) */
    public static KClass getOrCreateKotlinClass(Class cls) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
    }

    /** kotlin.jvm.internal.Reflection.property1(reference) */
    public static KProperty1 property1(PropertyReference1 reference) {
        return kotlin.jvm.internal.Reflection.property1(reference);
    }
}

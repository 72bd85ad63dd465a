/*
 * Forwards every call to kotlin.jvm.internal.Intrinsics, each check under a long and a short name,
 * so callers of either name get the same library behavior. The class is left non-final with a
 * protected constructor so that x6.i can extend it and inherit these statics.
 */
package x6;

/**
 * kotlin.jvm.internal.Intrinsics under this package name. The callers use both the real member
 * names and R8's short ones (a = areEqual, c = checkNotNull, e = checkNotNullExpressionValue,
 * f = checkNotNullParameter, l = throwUninitializedPropertyAccessException); each member hands
 * straight to the real one.
 */
public class Intrinsics {
    protected Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Equality that is safe with nulls: two nulls are equal, a single null is unequal, and
        // otherwise first.equals(second) decides.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object object) {
        // Throws NullPointerException when object is null and returns normally otherwise. The
        // overload below uses message as the exception text.
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    public static void checkNotNull(Object object, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object, message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // Used where a platform call's result goes into a non-null type. A null value fails with
        // expression in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // A null passed to a non-null parameter fails with paramName in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Throws every time, with a message naming the lateinit property that was read before it
        // was set.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        // Each short member repeats the named member above with the same arguments, so the two
        // must be changed together.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** checkNotNull */
    public static void c(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    /** checkNotNullExpressionValue */
    public static void e(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** throwUninitializedPropertyAccessException */
    public static void l(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

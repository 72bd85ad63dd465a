/*
 * Exposes its parent's static members under this package; the private constructor means it is
 * never instantiated.
 */
package runtime;

/**
 * kotlin.jvm.internal.Intrinsics under this package name too: the same members as x6.Intrinsics,
 * which hands each one straight to the real Intrinsics.
 */
public final class Intrinsics extends x6.Intrinsics {
    private Intrinsics() {
    }
}

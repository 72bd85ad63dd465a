/*
 * Each call wraps the given initializer in a new SynchronizedLazy, so the run-once guarantee holds
 * per returned holder. Two calls with the same initializer may run it twice.
 */
package lazy;

import kotlin.jvm.functions.Function0;

import util.types.SynchronizedLazy;

/**
 * kotlin.LazyKt.lazy under the name the home tabs use. lazy gives the project's own
 * SynchronizedLazy (its copy of the stdlib's synchronized lazy, which is what kotlin.LazyKt.lazy
 * builds).
 */
public final class LazyKt {
    private LazyKt() {
    }

    /** lazy(initializer): initialized once, on first getValue, under a lock. */
    public static SynchronizedLazy lazy(Function0 initializer) {
        return new SynchronizedLazy(initializer);
    }
}

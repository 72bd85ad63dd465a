/*
 * Computes its value on the first getValue call and caches it, using double-checked locking. The
 * volatile cachedValue holds the UninitializedValue sentinel until the value is computed, and the
 * lock is this object.
 */
package util.types;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;

public final class SynchronizedLazy implements kotlin.Lazy, Serializable {
    public Function0 initializer;
    public volatile Object cachedValue;

    public final Object lock;

    public SynchronizedLazy(Function0 aiVar) {
        Intrinsics.f(aiVar, "initializer");
        this.initializer = aiVar;
        this.cachedValue = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override // kotlin.Lazy
    public final Object getValue() {
        Object value = this.cachedValue;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        // Lock-free fast path once the value is set; the volatile read makes the computed value
        // visible.
        if (value != uninitialized) {
            return value;
        }
        synchronized (this.lock) {
            // Read again under the lock because another thread may have finished initializing
            // while this one waited.
            value = this.cachedValue;
            if (value == uninitialized) {
                Function0 aiVar = this.initializer;
                Intrinsics.c(aiVar);
                // If invoke throws, nothing is assigned and the initializer is kept, so the next
                // call tries again.
                value = aiVar.invoke();
                this.cachedValue = value;
                // Dropping the initializer frees what it references once the value exists.
                this.initializer = null;
            }
        }
        return value;
    }
    public final String toString() {
        // Prints the value only if it already exists; otherwise the placeholder text is returned
        // without running the initializer.
        if (this.cachedValue != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public final boolean isInitialized() {
        return this.cachedValue != UninitializedValue.INSTANCE;
    }
}

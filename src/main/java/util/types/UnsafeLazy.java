/*
 * Lazy value without locking: the first getValue runs the initializer, caches the result in value
 * and drops the initializer. Two threads making that first call at the same time can each run it.
 */
package util.types;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnsafeLazy implements kotlin.Lazy, Serializable {
    public Lambda initializer;
    public Object value = UninitializedValue.INSTANCE;

    @Override // kotlin.Lazy
    public final Object getValue() {
        // If invoke throws, value keeps the sentinel and the initializer is kept, so a later call
        // tries again.
        if (this.value == UninitializedValue.INSTANCE) {
            Lambda aiVar = this.initializer;
            Intrinsics.c(aiVar);
            // The initializer must also implement Function0 or this cast fails.
            this.value = ((Function0) aiVar).invoke();
            this.initializer = null;
        }
        return this.value;
    }
    public final String toString() {
        // Checks the sentinel directly, so printing never triggers initialization.
        if (this.value != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public final boolean isInitialized() {
        return this.value != UninitializedValue.INSTANCE;
    }
}

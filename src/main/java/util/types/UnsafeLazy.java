package util.types;

import java.io.Serializable;

import functions.AuthCallback;

import runtime.Intrinsics;
import runtime.LambdaBase;

public final class UnsafeLazy implements DataSyncWorker, Serializable {
    public LambdaBase initializer;
    public Object value;

    @Override // util.types.DataSyncWorker
    public final Object getValue() {
        // There is no locking. Concurrent first calls can each run the initializer.
        if (this.value == UninitializedValue.INSTANCE) {
            LambdaBase aiVar = this.initializer;
            Intrinsics.c(aiVar);
            // The initializer must also implement AuthCallback or this cast fails.
            this.value = ((AuthCallback) aiVar).invoke();
            this.initializer = null;
        }
        return this.value;
    }
    /**
     * Does not force initialization.
     */
    public final String toString() {
        if (this.value != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}

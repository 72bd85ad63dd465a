/*
 * Adapts a Kotlin one-argument function into a LiveData observer: each changed value is passed
 * straight to the function, and its result is discarded. Equality and hashing follow the wrapped
 * function, so two adapters around one function count as the same observer.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * A LiveData observer that hands each value to a one-argument function (what Kotlin builds for
 * observe(owner) { ... }). kind only tells which caller built it; every kind behaves the same.
 * Equal when the functions are equal, so observing twice with the same function is recognised.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;
    public final int kind;

    public ObserverAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // The function's return value is ignored, because observers return nothing.
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Matches any other observer that is also a FunctionAdapter, not only this class, and
        // compares the delegates. kind plays no part.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same function as equals compares, so equal adapters have equal hashes.
        return this.function.hashCode();
    }
}

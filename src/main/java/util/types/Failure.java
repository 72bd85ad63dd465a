/*
 * Wraps a Throwable as a serializable failure value that Result.toString and
 * Result.exceptionOrNull recognize. Equality, hash and string form are all taken from the wrapped
 * exception.
 */
package util.types;

import java.io.Serializable;

import runtime.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th2) {
        Intrinsics.f(th2, "exception");
        this.exception = th2;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && Intrinsics.a(this.exception, ((Failure) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}

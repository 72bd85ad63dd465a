/*
 * Holds a single value that counts as failed when it is a Failure and as a success otherwise.
 */
package util.types;

import java.io.Serializable;

import runtime.Intrinsics;

public final class Result implements Serializable {
    public final Object value;
    public Result(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Result) && Intrinsics.a(this.value, ((Result) obj).value);
    }

    public final int hashCode() {
        Object obj = this.value;
        // A null success value hashes to 0 rather than throwing.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        Object obj = this.value;
        // Failure prints as Failure(exception); any other value, including null, prints as
        // Success(value).
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        return "Success(" + obj + ')';
    }

    /**
     * Takes the raw stored value rather than a Result; anything that is not a Failure, null
     * included, gives null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}

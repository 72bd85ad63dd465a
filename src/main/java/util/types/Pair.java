/*
 * Immutable holder for two values that may be null, with equality decided field by field.
 */
package util.types;

import java.io.Serializable;

import runtime.Intrinsics;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Intrinsics.a(this.first, pair.first) && Intrinsics.a(this.second, pair.second);
    }

    public final int hashCode() {
        Object obj = this.first;
        // Computes 31 × hash(first) + hash(second), counting null as 0; for example, first "a"
        // (hash 97) and second null give 3007.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}

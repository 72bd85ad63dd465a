/*
 * Immutable holder for three values that may be null, compared field by field in order.
 */
package util.types;

import java.io.Serializable;

import runtime.Intrinsics;

public final class Triple implements Serializable {

    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        return Intrinsics.a(this.first, triple.first) && Intrinsics.a(this.second, triple.second) && Intrinsics.a(this.third, triple.third);
    }
    public final int hashCode() {
        Object obj = this.first;
        // Combines the hashes as ((h1 × 31) + h2) × 31 + h3, counting null as 0. Example: Integers
        // 1, 2, 3 give 31, then 33, then 1023, then 1026.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        return hashCode2 + (obj3 != null ? obj3.hashCode() : 0);
    }
    public final String toString() {
        // Prints the three values in parentheses, separated by commas; null prints as "null".
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}

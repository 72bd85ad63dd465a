/*
 * Fixed version 1.9.25 packed into one int with a byte per component, so comparing the packed
 * numbers orders versions.
 */
package util.types;

import kotlin.ranges.IntRange;

import runtime.Intrinsics;

public final class Version2 implements Comparable {

    public static final short MAJOR = 1;
    public static final short MINOR = 9;
    public static final short SECURITY = 25;

    public final int packed;

    public Version2() {
        // Each component must fit in one byte, 0 to 255; with these constants the check always
        // passes.
        if (
            !new IntRange(0, 255).contains(MAJOR) ||
            !new IntRange(0, 255).contains(MINOR) ||
            !new IntRange(0, 255).contains(SECURITY)
        ) {
            throw new IllegalArgumentException(
                "Version components are out of range: " +
                        MAJOR + "." + MINOR + "." + SECURITY
            );
        }
        // Example: 1 << 16 = 65536, 9 << 8 = 2304, plus 25 gives 67865, so every instance holds
        // the same packed value.
        packed = (MAJOR << 16) | (MINOR << 8) | SECURITY;
    }

    @Override
    public int compareTo(Object other) {
        Intrinsics.f(other, "other");
        Version2 that = (Version2) other;
        // Both operands lie between 0 and 0xFFFFFF, so the subtraction cannot overflow, and its
        // sign gives the order.
        return packed - that.packed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Version2)) return false;
        Version2 that = (Version2) obj;
        return packed == that.packed;
    }

    @Override
    public int hashCode() {
        return packed;
    }

    @Override
    public String toString() {
        return MAJOR + "." + MINOR + "." + SECURITY;
    }

    public static final Version2 CURRENT = new Version2();
}

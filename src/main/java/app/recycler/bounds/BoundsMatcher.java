/*
 * Holds a parent's and a child's edges together with a flag mask, and reports whether the child's
 * edges relate to the parent's as the mask requires.
 */
package app.recycler.bounds;

/**
 * Tests a child's start/end against the parent's. flags holds 4-bit groups, one per comparison
 * (child start vs parent start, start vs end, end vs start, end vs end; shifts 0, 4, 8, 12):
 * bit 1 means greater, 2 equal, 4 less. Every group with a bit set must match.
 */
public final class BoundsMatcher {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    public boolean matches() {
        int[] shifts = {0, 4, 8, 12};
        int[] results = {compare(childStart, parentStart), compare(childStart, parentEnd),
                compare(childEnd, parentStart), compare(childEnd, parentEnd)};
        for (int i = 0; i < 4; i++) {
            // Only the low three bits of each group are read, and a zero group imposes no test.
            // For example, flags 0x6 (equal or less in the first group) accept any childStart at
            // or before parentStart.
            int group = (flags >> shifts[i]) & 7;
            if (group != 0 && (group & results[i]) == 0) {
                return false;
            }
        }
        return true;
    }
}

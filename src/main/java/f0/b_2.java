package f0;

import P.C_2;

/**
 * Adds nothing to C_2; serves only as a distinct type.
 */
public final class b_2 extends C_2 {
}

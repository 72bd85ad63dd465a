/*
 * Maps one time value to another; a_2 applies it before interpolating, and b_2 returns it
 * unchanged.
 */
package f2;

public interface d_2 {
    long c(long timeUs);
}

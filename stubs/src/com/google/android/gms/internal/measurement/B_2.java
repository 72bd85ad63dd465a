/* Stands in for an obfuscated Play services measurement type (measurement is not served here); only what app/util/DualHolder.java implements. */
package com.google.android.gms.internal.measurement;

/** Takes one value and answers what it was registered in. */
public interface B_2 {
    Object f(n_2 value);
}

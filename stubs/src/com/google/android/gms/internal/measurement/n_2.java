/* Stands in for an obfuscated Play services measurement type (measurement is not served here); only what app/util/DualHolder.java names. */
package com.google.android.gms.internal.measurement;

/** A value handed to B_2.f. */
public interface n_2 {
}

/*
 * Subclass of n_2 that owns one SparseArray, created with zero initial capacity.
 */
package app.store;

import P2.n_2;

import android.util.SparseArray;

public final class SparseStore extends n_2 {
    public final SparseArray pool;

    public SparseStore() {
        this.pool = new SparseArray( 0 );
    }
}

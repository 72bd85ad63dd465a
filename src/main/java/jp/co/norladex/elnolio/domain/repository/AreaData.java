/*
 * Wraps an array of Area as response; hashing and text use the element-wise Arrays helpers, so
 * arrays with equal elements hash and print alike.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.util.Arrays;

import x6.i;

public final class AreaData {

    private Area[] response;

    public final Area[] getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AreaData)) {
            return false;
        }
        return i.a(this.response, ((AreaData)o).response);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode returns 0 for a null array, so an instance with no response still hashes
        // without error.
        return Arrays.hashCode(this.response);
    }

    @Override
    public final String toString() {
        return "AreaData(response=" + Arrays.toString(this.response) + ")";
    }
}

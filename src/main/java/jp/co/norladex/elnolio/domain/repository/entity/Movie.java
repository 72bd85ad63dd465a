/*
 * Holds a title and an array of MovieSummary items, with equals, hashCode and toString but no
 * getters.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class Movie implements Serializable {

    private String title;
    private MovieSummary[] movies;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Movie)) {
            return false;
        } else {
            Movie movie = (Movie)o;
            if (!Intrinsics.areEqual(this.title, movie.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.movies, movie.movies);
            }
        }
    }

    @Override
    public final int hashCode() {
        // title is dereferenced directly, so hashing requires a non-null title. Arrays.hashCode
        // returns 0 for a null movies array.
        int titleHash = this.title.hashCode();
        return titleHash * 31 + Arrays.hashCode(this.movies);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the movies array element by element, or "null" when the array is
        // null.
        return o_2.q("Movie(title=", this.title, ", movies=", Arrays.toString(this.movies), ")");
    }
}

/*
 * Wraps one Movie under the property response and gives it equals, hashCode and toString.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class MovieData implements Serializable {

    private Movie response;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MovieData)) {
            return false;
        } else {
            MovieData data = (MovieData)o;
            return Intrinsics.areEqual(this.response, data.response);
        }
    }

    @Override
    public final int hashCode() {
        // Delegates to Movie.hashCode, so hashing requires a non-null response.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        Movie response = this.response;
        // A null response prints as "MovieData(response=null)".
        return "MovieData(response=" + response + ")";
    }
}

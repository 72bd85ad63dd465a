/*
 * Serializable pair of id and name strings, with equality over both fields, a hash using
 * multiplier 31 and a text form built by o_2.q.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class Area implements Serializable {

    private String id;

    private String name;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Area)) {
            return false;
        }
        if (!i.a(this.id, ((Area)o).id)) {
            return false;
        }
        return i.a(this.name, ((Area)o).name);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so id and name must be non-null before hashing. For
        // example, id "a" (hash 97) and name "b" (hash 98) give 97*31+98 = 3105.
        return this.name.hashCode() + (this.id.hashCode() * 0x1F);
    }

    @Override
    public final String toString() {
        return o_2.q("Area(id=", this.id, ", name=", this.name, ")");
    }
}

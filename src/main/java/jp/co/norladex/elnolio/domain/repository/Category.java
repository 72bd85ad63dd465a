/*
 * Serializable named group of Spot objects, identified by id and name, with equality over all
 * three fields. The hash adds Arrays.hashCode(spots) to a term built from id and name with
 * multiplier 31. id is dereferenced directly and must be non-null, while a null spots array adds
 * 0.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;
import java.util.Arrays;

import x6.i;

public final class Category implements Serializable {

    private String id;

    private String name;

    private Spot[] spots;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category)) {
            return false;
        }
        if (!i.a(this.id, ((Category)o).id)) {
            return false;
        }
        if (!i.a(this.name, ((Category)o).name)) {
            return false;
        }
        return i.a(this.spots, ((Category)o).spots);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.spots) + (o_2.j(this.id.hashCode() * 0x1F, this.name, 0x1F));
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String spotsText = Arrays.toString(this.spots);
        // spots is printed with Arrays.toString, so each Spot's own toString appears inside the
        // brackets.
        StringBuilder builder = o_2.t("Category(id=", id, ", name=", name, ", spots=");
        builder.append(spotsText);
        builder.append(")");
        return builder.toString();
    }

}

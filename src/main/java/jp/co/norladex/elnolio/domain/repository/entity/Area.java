/*
 * Pairs an area id with its name. Only the name has a getter, but id still takes part in equals,
 * hashCode and toString.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class Area {
    private String id;
    private String name;

    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Area)) {
            return false;
        }
        Area area = (Area) other;
        if (!i.a(id, area.id)) {
            return false;
        }
        if (!i.a(name, area.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Both fields may be null. For example, a null id and the name "A" hash to 0 * 31 + 65 =
        // 65.
        int idPart = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        return idPart + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final String toString() {
        return o_2.q("Area(id=", id, ", name=", name, ")");
    }
}

/*
 * Holds a weather station's name and coordinate and derives equality, hashing and text form from
 * those two fields. It has no getters.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

/** 測候所の情報 */
public final class Observatory {

    /** 測候所名 */
    private String name;

    /** 測候所の座標 */
    private Coordinate coord;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Observatory)) {
            return false;
        }
        Observatory observatory = (Observatory) obj;
        if (!i.a(this.name, observatory.name)) {
            return false;
        }
        if (!i.a(this.coord, observatory.coord)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so name and coord must be non-null before hashing. For
        // example, name "a" contributes 97*31 = 3007 before coord's hash is added.
        return this.coord.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Observatory(name=" + this.name + ", coord=" + this.coord + ")";
    }

}

/*
 * Holds an area's id, name and array of Spot entries, and gives them value behaviour. Two lists
 * match when i.a returns true for each of the three field pairs, and hashCode and toString read
 * the array element by element through Arrays.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.util.Arrays;

import jp.co.norladex.elnolio.domain.repository.Spot;

import x6.i;

public final class AreaSpotList {
    private String id;
    private String name;
    /**
     * No constructor or setter in this class assigns these fields, so they must be filled from
     * outside.
     */
    private Spot[] spots;

    @Override
    public final boolean equals(Object other) {
        same:
        {
            if (this != other) {
                if (other instanceof AreaSpotList) {
                    AreaSpotList list = (AreaSpotList) other;
                    if (i.a(this.id, list.id) && i.a(this.name, list.name) && i.a(this.spots, list.spots)) {
                        break same;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a multiplier-31 fold over id, name and the array contents. id and name are
        // dereferenced directly, so both must be non-null here, while a null spots array hashes to
        // 0.
        return (this.id.hashCode() * 31 + this.name.hashCode()) * 31 + Arrays.hashCode(this.spots);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String spots = Arrays.toString(this.spots);
        return "AreaSpotList(id=" + id + ", name=" + name + ", spots=" + spots + ")";
    }
}

/*
 * Serializable value holding a nearby spot's id, name and thumbnail. equals needs i.a to return
 * true for all three pairs, and hashCode accepts a null in any field.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.io.Serializable;

import x6.i;

public final class AroundSpot implements Serializable {
    private String id;
    private String name;
    private String thumbnail;

    @Override
    public final boolean equals(Object other) {
        // The labelled block lets the identity case and the all-fields-match case share one return
        // true; every other path falls through to return false.
        same:
        {
            if (this != other) {
                if (other instanceof AroundSpot) {
                    AroundSpot spot = (AroundSpot) other;
                    if (i.a(this.id, spot.id) && i.a(this.name, spot.name) && i.a(this.thumbnail, spot.thumbnail)) {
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
        String id = this.id;
        int thumbnailHash = 0;
        int idHash = id == null ? 0 : id.hashCode();

        String name = this.name;
        int nameHash;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }

        String thumbnail = this.thumbnail;
        if (thumbnail != null) {
            thumbnailHash = thumbnail.hashCode();
        }

        // Standard 31 fold with null counted as 0. For id "a" and the other two fields null, the
        // result is (97*31 + 0)*31 + 0 = 93217.
        return (idHash * 31 + nameHash) * 31 + thumbnailHash;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String thumbnail = this.thumbnail;
        return "AroundSpot(id=" + id + ", name=" + name + ", thumbnail=" + thumbnail + ")";
    }
}

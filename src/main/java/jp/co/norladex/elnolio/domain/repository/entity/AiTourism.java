/*
 * Holds a tourism entry made of an int id, a description and a list of Banner items, and is
 * Serializable so it can be passed as one object. equals compares the primitive id with != before
 * it checks the reference fields, and hashCode folds id, description and banners in that order.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;
import java.util.List;

import x6.i;

public final class AiTourism implements Serializable {
    private List<Banner> banners;
    private String description;
    private int id;

    /**
     * Returns the list under a raw type, so callers have to cast its items to Banner themselves.
     */
    public final List getBanners() {
        return banners;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiTourism)) {
            return false;
        }
        AiTourism tourism = (AiTourism) other;
        if (id != tourism.id) {
            return false;
        }
        if (!i.a(description, tourism.description)) {
            return false;
        }
        if (!i.a(banners, tourism.banners)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = o_2.j(Integer.hashCode(id) * 31, description, 31);
        // banners must be non-null here because its hashCode is called directly.
        return banners.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AiTourism(id=" + id + ", description=" + description + ", banners=" + banners + ")";
    }
}

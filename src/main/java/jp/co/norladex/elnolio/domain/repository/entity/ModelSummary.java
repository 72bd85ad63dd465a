/*
 * Holds four String properties of one model course item: id, name, overview and thumbnail. It
 * offers getters plus equals, hashCode and toString over the same four properties.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * No constructor or setter in this class assigns the four fields, so the class itself never sets
 * them.
 */
public final class ModelSummary implements Serializable {

    private String id;

    private String name;

    private String overview;

    private String thumbnail;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOverview() {
        return this.overview;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ModelSummary)) {
            return false;
        } else {
            ModelSummary summary = (ModelSummary)o;
            // Each property is compared null-safely in declaration order, and the first mismatch
            // returns false.
            if (!Intrinsics.areEqual(this.id, summary.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, summary.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.overview, summary.overview)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.thumbnail, summary.thumbnail);
            }
        }
    }

    @Override
    public final int hashCode() {
        // id and thumbnail are dereferenced directly, so hashing requires both to be non-null.
        // name and overview are passed to o_2.j together with the running value and the multiplier
        // 31.
        int partial = o_2.j(o_2.j(this.id.hashCode() * 31, this.name, 31), this.overview, 31);
        return this.thumbnail.hashCode() + partial;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String overview = this.overview;
        String thumbnail = this.thumbnail;
        // Builds "ModelSummary(id=..., name=..., overview=..., thumbnail=...)" with the four
        // values in declaration order.
        return o_2.r(o_2.t("ModelSummary(id=", id, ", name=", name, ", overview="), overview, ", thumbnail=", thumbnail,
                ")");
    }
}

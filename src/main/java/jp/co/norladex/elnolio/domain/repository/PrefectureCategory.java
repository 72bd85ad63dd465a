/*
 * Holds one ticket category as an id and a name. The class is Serializable and derives equality,
 * hashing and text form from both fields, comparing id first.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class PrefectureCategory implements Serializable {

    /** カテゴリーID */
    private String id;

    /** カテゴリーの名称 */
    private String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrefectureCategory)) {
            return false;
        }
        PrefectureCategory prefectureCategory = (PrefectureCategory) obj;
        if (!i.a(this.id, prefectureCategory.id)) {
            return false;
        }
        if (!i.a(this.name, prefectureCategory.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced and must be non-null. With id "1" and name "a", the hash is
        // 49*31+97 = 1616.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return o_2.q("PrefectureCategory(id=", this.id, ", name=", this.name, ")");
    }

}

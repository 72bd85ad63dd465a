/*
 * Immutable pair of a name and an icon URL. The only constructor shown sets both to empty strings.
 * Equality, hashing and the string form all go by these two fields.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class User implements Serializable {
    private final String name;

    private final String icon_url;

    /**
     * When an object is built through this constructor, both getters return empty strings rather
     * than null.
     */
    public User() {
        this.name = "";
        this.icon_url = "";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        if (Intrinsics.areEqual(this.name, user.name) && Intrinsics.areEqual(this.icon_url, user.icon_url)) {
            return true;
        }
        return false;
    }

    public final String getIconUrl() {
        return this.icon_url;
    }

    public final String getName() {
        return this.name;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the usual 31-multiplier combination. For example, name "a" (hash 97) and an empty
        // icon_url (hash 0) give 97*31+0 = 3007.
        int nameHash = (this.name == null ? 0 : this.name.hashCode()) * 31;
        return nameHash + (this.icon_url != null ? this.icon_url.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return o_2.q("User(name=", this.name, ", icon_url=", this.icon_url, ")");
    }
}

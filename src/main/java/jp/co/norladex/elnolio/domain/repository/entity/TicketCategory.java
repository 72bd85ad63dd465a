/*
 * Pairs a category id with a display name, with value-style equality and text output.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class TicketCategory {
    private String id;
    private String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketCategory)) {
            return false;
        }
        if (!i.a(this.id, ((TicketCategory) obj).id)) {
            return false;
        }
        if (!i.a(this.name, ((TicketCategory) obj).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so neither may be null here; the result is name's hash
        // plus 31 times id's hash.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return o_2.q("TicketCategory(id=", this.id, ", name=", this.name, ")");
    }
}

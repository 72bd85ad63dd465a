/*
 * Immutable favorite entry built from one id. The constructor stores the id as model, fixes type
 * to "model" and leaves ticket null. equals, hashCode and toString cover all three fields in the
 * order model, type, ticket.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class Favorite {

    private final String model;

    private final String type;

    private final String ticket;

    /**
     * This is the only constructor, so every instance has type "model" and a null ticket.
     * tourismId may be null, and hashCode maps a null model to 0.
     */
    public Favorite(String tourismId) {
        this.model = tourismId;
        this.type = "model";
        this.ticket = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Favorite)) {
            return false;
        }
        if (!i.a(this.model, ((Favorite)o).model)) {
            return false;
        }
        if (!i.a(this.type, ((Favorite)o).type)) {
            return false;
        }
        return i.a(this.ticket, ((Favorite)o).ticket);
    }

    @Override
    public final int hashCode() {
        // ticket is always null for instances built by the constructor, so ticketHash stays 0 and
        // the result equals the model and type term.
        int ticketHash = 0;
        int hash = o_2.j((this.model == null ? 0 : this.model.hashCode()) * 0x1F, this.type, 0x1F);
        String ticket = this.ticket;
        if(ticket != null) {
            ticketHash = ticket.hashCode();
        }
        return hash + ticketHash;
    }

    @Override
    public final String toString() {
        String model = this.model;
        String type = this.type;
        String ticket = this.ticket;
        StringBuilder builder = o_2.t("Favorite(model=", model, ", type=", type, ", ticket=");
        builder.append(ticket);
        builder.append(")");
        return builder.toString();
    }

}

/*
 * Groups a status id with a list of TicketInfo entries. A class-level childSerializers array keeps
 * a list serializer built on TicketInfo.Serializer.INSTANCE. The nested Serializer takes it from
 * index 1 and pairs it with a string serializer for statusId, matching the two required descriptor
 * elements. Encoding and decoding are handed to EntitySerialization.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import x6.i;

public final class TicketStatus {
    public static final TicketStatus.Companion Companion = new Companion();
    // Only "tickets" needs a child serializer (a list of TicketInfo)
    private static final KSerializer[] childSerializers = new KSerializer[]{null, new ArrayListSerializer(TicketInfo.Serializer.INSTANCE)};
    /**
     * Gson reads this field under "status_id", while the kotlinx descriptor names it "statusId".
     */
    @SerializedName("status_id")
    private String statusId;
    private List<TicketInfo> tickets;

    public static final class Companion {
    }

    /**
     * Returns the shared static array, not a copy. Building that array reads
     * TicketInfo.Serializer.INSTANCE, which runs that class's static setup; index 0 is null and
     * only index 1 is read by Serializer.
     */
    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    public final String getStatusId() {
        return this.statusId;
    }

    public final List getTickets() {
        return this.tickets;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketStatus)) {
            return false;
        }
        if (!i.a(this.statusId, ((TicketStatus) obj).statusId)) {
            return false;
        }
        if (!i.a(this.tickets, ((TicketStatus) obj).tickets)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both statusId and tickets are dereferenced, so neither may be null; the result is
        // tickets' hash plus 31 times statusId's hash.
        return this.tickets.hashCode() + (this.statusId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The tickets list is concatenated through its own toString.
        return "TicketStatus(statusId=" + this.statusId + ", tickets=" + this.tickets + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor entityDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.TicketStatus", serializer, 2);
            entityDescriptor.addElement("statusId", false);
            entityDescriptor.addElement("tickets", false);
            descriptor = entityDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Builds a fresh array on each call. Index 0 is created here because the shared array
            // holds null there, and index 1 reuses the cached list serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, TicketStatus.getChildSerializers()[1]};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            return EntitySerialization.noTypeParameters();
        }

        @Override
        public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            return EntitySerialization.decode(this, decoder, TicketStatus.class);
        }
    }
}

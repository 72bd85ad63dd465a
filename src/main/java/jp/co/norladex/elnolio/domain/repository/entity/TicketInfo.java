/*
 * Describes one purchased ticket by purchase id, status id, transfer flag and serial number, all
 * strings. Gson maps the fields through @SerializedName to snake_case keys. The nested kotlinx
 * Serializer instead declares four required elements under the camelCase field names, so the key
 * used depends on which library handles the data. TicketStatus reuses this Serializer for its
 * tickets list.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import androidx.datastore.preferences.protobuf.o_2;

import com.google.gson.annotations.SerializedName;

import x6.i;

public final class TicketInfo {
    public static final TicketInfo.Companion Companion = new Companion();
    @SerializedName("purchase_id")
    private String purchaseId;
    @SerializedName("status_id")
    private String statusId;
    /**
     * Held as a String rather than a boolean; its getter hands back the raw text.
     */
    @SerializedName("is_transferred_ticket")
    private String isTransferredTicket;
    @SerializedName("serial_number")
    private String serialNumber;

    public final String getPurchaseId() {
        return this.purchaseId;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final String getIsTransferredTicket() {
        return this.isTransferredTicket;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketInfo)) {
            return false;
        }
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!i.a(this.purchaseId, ((TicketInfo) obj).purchaseId)) {
            return false;
        }
        if (!i.a(this.statusId, ((TicketInfo) obj).statusId)) {
            return false;
        }
        if (!i.a(this.isTransferredTicket, ((TicketInfo) obj).isTransferredTicket)) {
            return false;
        }
        if (!i.a(this.serialNumber, ((TicketInfo) obj).serialNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // purchaseId and serialNumber are dereferenced directly, so hashing needs both to be
        // non-null. The fields fold in the order purchaseId, statusId, isTransferredTicket,
        // serialNumber.
        return this.serialNumber.hashCode() + o_2.j(o_2.j(this.purchaseId.hashCode() * 31, this.statusId, 31), this.isTransferredTicket, 31);
    }

    @Override
    public final String toString() {
        String str = this.purchaseId;
        String str2 = this.statusId;
        String str3 = this.isTransferredTicket;
        String str4 = this.serialNumber;
        // Output reads TicketInfo(purchaseId=..., statusId=..., isTransferredTicket=...,
        // serialNumber=...), in field order.
        StringBuilder t8 = o_2.t("TicketInfo(purchaseId=", str, ", statusId=", str2, ", isTransferredTicket=");
        return o_2.r(t8, str3, ", serialNumber=", str4, ")");
    }

    public static final class Companion {
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The descriptor is built with this serializer object and sized for four elements, all
            // marked non-optional.
            PluginGeneratedSerialDescriptor entityDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.TicketInfo", serializer, 4);
            entityDescriptor.addElement("purchaseId", false);
            entityDescriptor.addElement("statusId", false);
            entityDescriptor.addElement("isTransferredTicket", false);
            entityDescriptor.addElement("serialNumber", false);
            descriptor = entityDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One plain string serializer per element, in descriptor order; none is wrapped with
            // getNullable, unlike TextItem's id.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // TicketInfo declares no type parameters, so none are returned.
            return EntitySerialization.noTypeParameters();
        }

        @Override
        public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            // Encoding goes to EntitySerialization together with this serializer instance.
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // Decoding is delegated the same way, with TicketInfo.class as the type to produce.
            return EntitySerialization.decode(this, decoder, TicketInfo.class);
        }
    }
}

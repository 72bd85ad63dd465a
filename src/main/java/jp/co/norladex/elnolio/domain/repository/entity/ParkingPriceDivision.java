/*
 * One timed price band: from and to times, a unit time, a unit price and a nested ParkingStatus,
 * serialized through the nested $serializer. The descriptor fixes the wire order as from_time,
 * to_time, unit_time, unit_price, parking_status, which differs from the order in which the fields
 * are declared. childSerializers, equals, hashCode and toString all follow the wire order. The
 * status element is handled by ParkingStatus's own serializer, so a status is read or written
 * wherever a division is.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import androidx.datastore.preferences.protobuf.o_2;


import kotlin.jvm.internal.Intrinsics;

public final class ParkingPriceDivision {

    public static final Companion Companion = new Companion();

    private String from_time;

    private ParkingStatus parking_status;

    private String to_time;

    private String unit_price;

    private String unit_time;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 5 must match the addElement calls. All five elements are required, and
            // their order here defines the element indexes.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.ParkingPriceDivision", serializer, 5);
            serialDescriptor.addElement("from_time", false);
            serialDescriptor.addElement("to_time", false);
            serialDescriptor.addElement("unit_time", false);
            serialDescriptor.addElement("unit_price", false);
            serialDescriptor.addElement("parking_status", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Position matters: the first four entries are strings for the time and price
            // elements, and index 4 must be the status serializer to line up with parking_status.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, ParkingStatus.$serializer.INSTANCE};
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
            return EntitySerialization.decode(this, decoder, ParkingPriceDivision.class);
        }
    }

    public static final class Companion {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingPriceDivision)) {
            return false;
        }
        ParkingPriceDivision parkingPriceDivision = (ParkingPriceDivision) obj;
        if (!Intrinsics.areEqual(this.from_time, parkingPriceDivision.from_time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.to_time, parkingPriceDivision.to_time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit_time, parkingPriceDivision.unit_time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit_price, parkingPriceDivision.unit_price)) {
            return false;
        }
        return Intrinsics.areEqual(this.parking_status, parkingPriceDivision.parking_status);
    }

    @Override
    public final int hashCode() {
        // Starts from from_time's hash times 31 and passes to_time, unit_time and unit_price to
        // o_2.j in wire order, then adds parking_status's hash. from_time and parking_status are
        // dereferenced directly, so a null in either throws here.
        return this.parking_status.hashCode() + o_2.j(o_2.j(o_2.j(this.from_time.hashCode() * 31, this.to_time, 31), this.unit_time, 31), this.unit_price, 31);
    }

    @Override
    public final String toString() {
        String fromTime = this.from_time;
        String toTime = this.to_time;
        String unitTime = this.unit_time;
        String unitPrice = this.unit_price;
        ParkingStatus parkingStatus = this.parking_status;
        // Fields are printed in wire order, and parking_status is rendered through
        // ParkingStatus.toString.
        StringBuilder builder = o_2.t("ParkingPriceDivision(from_time=", fromTime, ", to_time=", toTime, ", unit_time=");
        builder.append(unitTime).append(", unit_price=").append(unitPrice).append(", parking_status=");
        builder.append(parkingStatus);
        builder.append(")");
        return builder.toString();
    }
}

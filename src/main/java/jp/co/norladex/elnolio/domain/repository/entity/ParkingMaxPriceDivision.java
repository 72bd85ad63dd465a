/*
 * Holds one maximum-price period as from and to times and a price, all kept as strings, plus an
 * in_daytime flag, encoded through kotlinx.serialization. The nested $serializer declares four
 * non-optional elements in field order and gives each a plain StringSerializer or
 * BooleanSerializer. Unlike Parking and ParkingCarRegulation, it therefore needs no outer child
 * serializer table. Encoding and decoding go to EntitySerialization with this serializer. With no
 * constructor or accessors, a new instance keeps null strings and false.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ParkingMaxPriceDivision {

    /**
     * Times are stored as text with no parsing here, so equality compares the exact strings, and
     * "9:00" and "09:00" count as different.
     */
    private String from_time;

    private String to_time;

    private String max_price;

    private boolean in_daytime;


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ParkingMaxPriceDivision)) {
            return false;
        }
        ParkingMaxPriceDivision parkingMaxPriceDivision = (ParkingMaxPriceDivision) object;
        if (!Intrinsics.areEqual(from_time, parkingMaxPriceDivision.from_time)) {
            return false;
        }
        if (!Intrinsics.areEqual(to_time, parkingMaxPriceDivision.to_time)) {
            return false;
        }
        if (!Intrinsics.areEqual(max_price, parkingMaxPriceDivision.max_price)) {
            return false;
        }
        if (in_daytime != parkingMaxPriceDivision.in_daytime) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // from_time is dereferenced directly, so hashCode relies on it being non-null. to_time and
        // max_price go through nested o_2.j calls, and Boolean.hashCode(in_daytime), 1231 or 1237,
        // is added last.
        return Boolean.hashCode(in_daytime) + o_2.j(o_2.j(from_time.hashCode() * 31, to_time, 31), max_price, 31);
    }

    @Override
    public final String toString() {
        String fromTime = from_time;
        String toTime = to_time;
        String maxPrice = max_price;
        boolean inDaytime = in_daytime;
        StringBuilder builder = o_2.t("ParkingMaxPriceDivision(from_time=", fromTime, ", to_time=", toTime, ", max_price=");
        builder.append(maxPrice);
        builder.append(", in_daytime=");
        builder.append(inDaytime);
        builder.append(")");
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared ahead of the static block so that the descriptor is built with this instance
         * rather than null.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 4 matches the four addElement calls and the four entries in
            // childSerializers, and each false marks its element as not optional.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.ParkingMaxPriceDivision", INSTANCE, 4);
            serialClassDesc.addElement("from_time", false);
            serialClassDesc.addElement("to_time", false);
            serialClassDesc.addElement("max_price", false);
            serialClassDesc.addElement("in_daytime", false);
            descriptor = serialClassDesc;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the descriptor: three strings, then the boolean. None of these
            // serializers is wrapped in getNullable, so the string elements are expected to be
            // non-null when encoded.
            return new KSerializer[]{StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE};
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
            // Encoding and decoding both pass this serializer on to EntitySerialization, with
            // ParkingMaxPriceDivision.class as the decode target.
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            return EntitySerialization.decode(this, decoder, ParkingMaxPriceDivision.class);
        }
    }

    public static final Companion Companion;

    static {
        // The companion declares no members; creating it is the only work this static block does.
        Companion = new Companion();
    }

    public static final class Companion {
    }
}
